/*
 * Consumer for a second RxJava stream that sends each EncryptData into the same static
 * SplashActivity.handleResponse entry point that SplashDataConsumer uses, holding the activity for
 * its lifetime.
 */
package app.splash.callback

import io.reactivex.functions.Consumer
import com.ixbevia.video.chat.hot.girls.all.network.model.EncryptData
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity

class SplashTimeStampConsumer(private val activity: SplashActivity): Consumer<EncryptData> {
    override fun accept(data: EncryptData) {
        // Same as SplashDataConsumer but tags the response with 100.
        SplashActivity.handleResponse(activity, data, 100)
    }
}
