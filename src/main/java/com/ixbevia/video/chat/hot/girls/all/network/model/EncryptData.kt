/*
 * Adds payload strings, a version number, an ads interval and an AdMob flag to the common success
 * and message fields.
 */
package com.ixbevia.video.chat.hot.girls.all.network.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EncryptData(
    var vData: String,
    var vResource: String,
    var vRandomId: String,
    var iNightAppVersion: Int,
    var iAdsInterval: Int,
    var isAdMob: Boolean
) : CommonResponse(), Serializable
