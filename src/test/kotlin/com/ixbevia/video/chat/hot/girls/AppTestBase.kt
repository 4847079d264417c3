package com.ixbevia.video.chat.hot.girls

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.squareup.picasso.PicassoProvider
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Runs the app against the stand-in server, started on a free local port for each test class. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    val app: AndroidApplication get() = RuntimeEnvironment.getApplication() as AndroidApplication
    val prefs get() = app.getAppPreferencesHelper()

    /** Android installs the manifest's content providers at process start; Robolectric leaves that to the test. */
    @Before
    fun installProviders() {
        // Without these providers, Picasso and lifecycle observers fail on first use.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    /** Runs the main looper until [done] holds, while server answers arrive on other threads. */
    fun waitFor(done: () -> Boolean) {
        // Gives up after 10 s so a missing answer fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs queued main-thread work, including callbacks posted by server answers.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The next screen started (by anything), waiting for it. */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        // Taking the next started intent removes it from the queue, so each call waits for a new
        // screen.
        waitFor { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup().get()

    /** Runs the splash's first-launch sync, as the app does, and consumes the screen it opened. */
    fun syncContent(): Intent {
        launch(SplashActivity::class.java)
        // ifEmpty maps "" to null, so an empty stored resource fails the check.
        return nextStarted().also { assertNotNull(prefs.getString("KEY_RESOURCE", "").ifEmpty { null }) }
    }

    companion object {
        lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // One server per test class, and its URL is published as a system property before any
            // test runs.
            server = StandInServer()
            System.setProperty("app.server.url", server.start())
        }

        /**
         * Stops the class's server after its last test.
         */
        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
