// Stand-in for the app maker's encoding library (com.encrypt.utility), which no registry serves.
package com.encrypt.utility

import java.util.Base64

class AppEncrypt {
    /** Encodes text for the server protocol: Base64 of its UTF-8 bytes, no line wrap. */
    fun c(text: String?): String = Base64.getEncoder().encodeToString((text ?: "").toByteArray(Charsets.UTF_8))

    /** Reverses [c]; "" for null, blank or undecodable input. */
    fun b(text: String?): String {
        if (text.isNullOrBlank()) return ""
        return try {
            String(Base64.getDecoder().decode(text.trim()), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /** The server's base URL, from the app.server.url setting, always ending in "/". */
    fun getBRL(): String = System.getProperty("app.server.url", "http://localhost:8080/").let { if (it.endsWith("/")) it else "$it/" }
}
