/*
 * Passes any Throwable from an RxJava stream to SplashActivity.handleResponseFailure, together
 * with the activity this consumer was built with.
 */
package app.splash.callback

import io.reactivex.functions.Consumer
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity

class SplashErrorConsumer(private val activity: SplashActivity): Consumer<Throwable> {
    override fun accept(e: Throwable) {
        SplashActivity.handleResponseFailure(activity, e)
    }
}
