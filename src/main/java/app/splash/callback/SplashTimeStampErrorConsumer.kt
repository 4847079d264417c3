package app.splash.callback

import io.reactivex.functions.Consumer
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity

class SplashTimeStampErrorConsumer<T : Any> (private val activity: SplashActivity): Consumer<T> {
    override fun accept(e: T) {
        // Behaves the same as SplashErrorConsumer; values must be Throwables.
        SplashActivity.handleResponseFailure(activity, e as Throwable)
    }
}
