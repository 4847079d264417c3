package app.splash.callback

import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity

class SplashErrorConsumer2<T : Any> (private val activity: SplashActivity): j.a.l.b<T> {
    override fun a(e: T) {
        // Behaves the same as SplashErrorConsumer; values must be Throwables.
        SplashActivity.handleResponseFailure(activity, e as Throwable)
    }
}
