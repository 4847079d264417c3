package com.ixbevia.video.chat.hot.girls

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.encrypt.utility.AppEncrypt
import com.ixbevia.video.chat.hot.girls.ui.main.MainActivity
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SplashTest : AppTestBase() {
    @Test
    fun firstLaunchSavesTheServersContentAndOpensHome() {
        val next = syncContent()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(AppEncrypt().b(prefs.getString("KEY_RESOURCE", "")).contains("chatMessage"))
        assertTrue(AppEncrypt().b(prefs.getString("KEY_DATA", "")).contains("Randomvideo"))
        assertEquals(3, prefs.getInt("KEY_AD_INTERVAL", 0))
        assertTrue(prefs.getBoolean("KEY_IS_ADMOB"))
        assertEquals("1.0", prefs.getString("KEY_SYNC_VERSION", ""))
        assertTrue(prefs.getLong("KEY_TIME", 1) > 1)
    }
}
