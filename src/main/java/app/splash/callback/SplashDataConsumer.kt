/*
 * Forwards each EncryptData emitted by an RxJava stream to SplashActivity.handleResponse, along
 * with the stored activity and the tag 101.
 */
package app.splash.callback

import io.reactivex.functions.Consumer
import com.ixbevia.video.chat.hot.girls.all.network.model.EncryptData
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity

class SplashDataConsumer(private val activity: SplashActivity): Consumer<EncryptData> {
    override fun accept(data: EncryptData) {
        SplashActivity.handleResponse(activity, data, 101)
    }
}
