/*
 * Carries a list of ResultDetails plus a URL, with SerializedName binding each field to its Gson
 * key; neither field has a default.
 */
package com.ixbevia.video.chat.hot.girls.all.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class VideoResponse(
    @field:SerializedName("Randomvideo")
    var randomvideo: MutableList<ResultDetails>,
    @field:SerializedName("vUrl")
    var vUrl: String
) : CommonResponse(), Serializable
