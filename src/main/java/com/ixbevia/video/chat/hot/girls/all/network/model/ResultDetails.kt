/*
 * Pairs a video id with its name, which Gson reads from the Video_Id and Video_Name keys.
 */
package com.ixbevia.video.chat.hot.girls.all.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ResultDetails(
    @SerializedName("Video_Id")
    var videoId: String,
    @SerializedName("Video_Name")
    var videoName: String,
) : Serializable
