package app.splash.callback

import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity

class SplashErrorConsumer<T : Any> (private val activity: SplashActivity): j.a.l.b<T> {
    override fun a(e: T) {
        // Any value passed here must be a Throwable, otherwise the cast fails.
        SplashActivity.handleResponseFailure(activity, e as Throwable)
    }
}
