package com.ixbevia.video.chat.hot.girls

import android.app.Activity
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric

/** Not a test: the README's start. It launches the app against the stand-in server and prints the screen it reaches. */
class AppStart : AppTestBase() {
    @Test
    fun start() {
        // Runs the splash through its lifecycle, which starts the sync.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        println("Started: ${splash.get().javaClass.simpleName}, server ${System.getProperty("app.server.url")}")
        val reached = nextStarted()
        // The reached intent names its screen class, which is then built with that intent.
        val screen = Robolectric.buildActivity(Class.forName(reached.component!!.className).asSubclass(Activity::class.java), reached).setup().get()
        println("Reached screen: ${screen.javaClass.simpleName}")
    }
}
