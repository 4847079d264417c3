package app.splash.callback

import io.reactivex.functions.Consumer
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity

class SplashErrorConsumer<T : Any> (private val activity: SplashActivity): Consumer<T> {
    override fun accept(e: T) {
        // Any value passed here must be a Throwable, otherwise the cast fails.
        SplashActivity.handleResponseFailure(activity, e as Throwable)
    }
}
