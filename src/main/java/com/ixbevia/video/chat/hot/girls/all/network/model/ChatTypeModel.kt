/*
 * Groups a list of chat users under one type label and image.
 */
package com.ixbevia.video.chat.hot.girls.all.network.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChatTypeModel(
    var vTypeText: String,
    var vTypeImage: String,
    var chat: List<ChatUserModel>
) : Serializable
