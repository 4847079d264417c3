/*
 * Forwards every throwable it receives, with its activity, to
 * ConnectingActivity.logResponseFailure, exactly as ConnectingErrorConsumer does.
 */
package app.ads.connecting

import com.ixbevia.video.chat.hot.girls.ui.connecting.ConnectingActivity
import io.reactivex.functions.Consumer

class ConnectingFailureConsumer(val activity: ConnectingActivity) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ConnectingActivity.logResponseFailure(activity, throwable)
    }
}
