package app.splash.callback

import io.reactivex.functions.Consumer
import com.ixbevia.video.chat.hot.girls.all.network.model.EncryptData
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity

class SplashTimeStampConsumer<T : Any> (private val activity: SplashActivity): Consumer<T> {
    override fun accept(data: T) {
        // Same as SplashDataConsumer but tags the response with 100; non-EncryptData values fail the
        // cast.
        SplashActivity.handleResponse(activity, data as EncryptData, 100)
    }
}
