/*
 * Base response holding a success flag and a message, which subclasses inherit.
 */
package com.ixbevia.video.chat.hot.girls.all.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class CommonResponse {
    /**
     * Annotations fix the JSON keys even if fields are renamed.
     */
    @SerializedName("isSuccess")
    var isSuccess: Boolean = false

    @SerializedName("vMessage")
    var vMessage: String = ""

}
