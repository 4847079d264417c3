/*
 * Holds image and title strings for the advice, cute, inside and mago groups, plus a chat message,
 * an app list and chat types, in one Serializable value.
 */
package com.ixbevia.video.chat.hot.girls.all.network.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every property has a default, so the class can be built with no arguments; serializing it also
 * needs AppsEntity and ChatTypeModel to be Serializable.
 */
@Keep
data class Resource(
    var vImageAdvice: String = "",
 var vAdviceTitle1: String = "",
 var vAdviceTitle2: String = "",
 var vAdviceTitle3: String = "",
 var vAdviceTitle4: String = "",

 var vImageAdviceCute: String = "",
 var vImageAdviceInside: String = "",
 var vImageAdviceMago: String = "",
 var vCuteTitle1: String = "",
 var vCuteTitle2: String = "",
 var vInsideTitle1: String = "",
 var vInsideTitle2: String = "",
 var vMagoTitle1: String = "",
 var vMagoTitle2: String = "",

 var chatMessage: String = "",
 var appList: ArrayList<AppsEntity> = ArrayList(),
 var chatType: List<ChatTypeModel> = ArrayList()


) : Serializable
