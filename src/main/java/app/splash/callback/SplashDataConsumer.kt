package app.splash.callback

import io.reactivex.functions.Consumer
import com.ixbevia.video.chat.hot.girls.all.network.model.EncryptData
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity

class SplashDataConsumer<T : Any> (private val activity: SplashActivity): Consumer<T> {
    override fun accept(data: T) {
        // The cast assumes every value this consumer receives is an EncryptData; any other type
        // throws ClassCastException.
        SplashActivity.handleResponse(activity, data as EncryptData, 101)
    }
}
