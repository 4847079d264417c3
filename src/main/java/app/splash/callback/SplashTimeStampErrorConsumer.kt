/*
 * Error consumer paired with SplashTimeStampConsumer, so failures from both splash streams end up
 * on one handleResponseFailure path.
 */
package app.splash.callback

import io.reactivex.functions.Consumer
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity

class SplashTimeStampErrorConsumer(private val activity: SplashActivity): Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Behaves the same as SplashErrorConsumer.
        SplashActivity.handleResponseFailure(activity, e)
    }
}
