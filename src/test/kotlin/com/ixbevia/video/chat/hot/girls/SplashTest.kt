/*
 * Robolectric tests of the splash's start-up: syncing content from the test server on first
 * launch, the app-open ad manager, the update prompt when the server announces another app
 * version, and skipping the sync shortly after one. The stored content is passed through
 * AppEncrypt().b before checking that known words from the server's payload appear in it. A second
 * class stops the shared server before its tests and points the app at a closed local port, so the
 * sync fails and the path to home without content is exercised.
 */
package com.ixbevia.video.chat.hot.girls

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper.getMainLooper
import androidx.appcompat.app.AlertDialog
import com.encrypt.utility.AppEncrypt
import com.ixbevia.video.chat.hot.girls.all.utils.AppOpenManager
import com.ixbevia.video.chat.hot.girls.ui.main.MainActivity
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.time.Duration

class SplashTest : AppTestBase() {
    @Test
    fun firstLaunchSavesTheServersContentAndOpensHome() {
        val next = syncContent()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Both stored values are checked only after AppEncrypt().b, each for a word from the
        // server's content.
        assertTrue(AppEncrypt().b(prefs.getString("KEY_RESOURCE", "")).contains("chatMessage"))
        assertTrue(AppEncrypt().b(prefs.getString("KEY_DATA", "")).contains("Randomvideo"))
        assertEquals(3, prefs.getInt("KEY_AD_INTERVAL", 0))
        assertTrue(prefs.getBoolean("KEY_IS_ADMOB"))
        assertEquals("1.0", prefs.getString("KEY_SYNC_VERSION", ""))
        // The default of 1 makes this fail if no sync time was written.
        assertTrue(prefs.getLong("KEY_TIME", 1) > 1)
    }

    @Test
    fun anAppOpenAdIsShownOnceAndAFreshOneLoadedForTheNextStart() {
        // Two onStart calls with the looper idled after each: the first leaves an ad in place, and
        // the second must hold a different instance, so a fresh one was loaded.
        val manager = AppOpenManager(app)
        manager.onStart()
        shadowOf(getMainLooper()).idle()
        val shown = manager.appOpenAd
        assertNotNull(shown)
        manager.onStart()
        shadowOf(getMainLooper()).idle()
        assertNotNull(manager.appOpenAd)
        assertNotSame(shown, manager.appOpenAd)
    }

    /** Launches the splash against a server announcing another version and clicks [button] of the prompt. */
    private fun answerUpdatePrompt(button: Int): SplashActivity {
        val splash = launch(SplashActivity::class.java)
        // The prompt appears only after the server has answered, so the test waits for it instead
        // of idling once.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(button).performClick()
        shadowOf(getMainLooper()).idle()
        return splash
    }

    @Test
    fun anotherServerVersionPromptsUpdateWhichOpensTheStoreInsteadOfHome() {
        // Version 2 differs from the app's, which brings up the prompt; finally restores 1 so
        // later tests see the usual server.
        server.appVersion = 2
        try {
            // The negative button still goes on to home and finishes the splash.
            val notNow = answerUpdatePrompt(DialogInterface.BUTTON_NEGATIVE)
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            assertTrue(notNow.isFinishing)

            prefs.putLong("KEY_TIME", 2) // a stored time of 2 forces the next launch to sync again
            val update = answerUpdatePrompt(DialogInterface.BUTTON_POSITIVE)
            val store = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=${app.packageName}", store.dataString)
            assertTrue(update.isFinishing)
            // Update opens the store and nothing after it, so home is not started as well.
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            server.appVersion = 1
        }
    }

    @Test
    fun aSecondLaunchSoonAfterASyncSkipsTheServerAndOpensHomeAfterTwoSeconds() {
        syncContent()
        val synced = prefs.getLong("KEY_TIME", 0)
        launch(SplashActivity::class.java)
        // Idling 1900 ms and then 100 ms pins the delay to two seconds: nothing before the mark,
        // home at it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // An unchanged KEY_TIME shows that no new sync was done.
        assertEquals(synced, prefs.getLong("KEY_TIME", 0))
    }
}

/** The splash with no server to reach: the application is made with the URL of a closed local port. */
class SplashWithoutServerTest : AppTestBase() {
    companion object {
        @JvmStatic
        @BeforeClass
        fun pointAtAClosedPort() {
            // Reserves a free port and closes it at once, so the URL points at a port nothing
            // listens on.
            AppTestBase.server.stop()
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("app.server.url", "http://127.0.0.1:$port/")
        }
    }

    @Test
    fun aFailedSyncStillOpensHome() {
        val splash = launch(SplashActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(splash.isFinishing)
        // A failed sync stores no content.
        assertEquals("", prefs.getString("KEY_RESOURCE", ""))
    }
}
