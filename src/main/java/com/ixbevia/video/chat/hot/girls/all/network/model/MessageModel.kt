/*
 * Holds one message's text and its isSend flag.
 */
package com.ixbevia.video.chat.hot.girls.all.network.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MessageModel(
    var vMessage: String,
    var isSend: Boolean
) : Serializable
