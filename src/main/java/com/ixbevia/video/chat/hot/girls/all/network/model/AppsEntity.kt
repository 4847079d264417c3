/*
 * Holds one app entry's title, subtitle, logo, link and active flag.
 */
package com.ixbevia.video.chat.hot.girls.all.network.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Kept so code shrinking leaves it in place.
 */
@Keep
data class AppsEntity(
    var vTitle: String,
    var vSubTitle: String,
    var vLogo: String,
    var vAppLink: String,
    var isActive: Boolean
) : Serializable
