/*
 * Holds a validity flag, a timestamp, video and app ids, gender, device and email ids, all
 * defaulting to zero or empty.
 */
package com.ixbevia.video.chat.hot.girls.all.network.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TimeStamp(
    var iValidity: Int = 0,
    var iTimeStamp: Long = 0,
    var iVideoId: String = "",
    var iAppId: String = "",
    var vGender: String = "",
    var vAndroidId: String = "",
    var vEmailId: String = "",
    var iId: Int = 0
) : CommonResponse(), Serializable
