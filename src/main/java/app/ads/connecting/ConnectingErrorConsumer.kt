/*
 * RxJava error consumer that passes each throwable and its activity to
 * ConnectingActivity.logResponseFailure, the same as ConnectingFailureConsumer.
 */
package app.ads.connecting

import com.ixbevia.video.chat.hot.girls.ui.connecting.ConnectingActivity
import io.reactivex.functions.Consumer

class ConnectingErrorConsumer(val activity: ConnectingActivity) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ConnectingActivity.logResponseFailure(activity, throwable)
    }
}
