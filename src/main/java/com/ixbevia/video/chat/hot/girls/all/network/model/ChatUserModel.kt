/*
 * Holds one chat user's name and image.
 */
package com.ixbevia.video.chat.hot.girls.all.network.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChatUserModel(
    var vName: String,
    var vImage: String
) : Serializable
