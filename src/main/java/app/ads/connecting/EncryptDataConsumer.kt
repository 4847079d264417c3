/*
 * Passes each EncryptData result to ConnectingActivity.handleEncryptedResponse with code 100;
 * EncryptDataRetryConsumer differs only by passing 101.
 */
package app.ads.connecting

import com.ixbevia.video.chat.hot.girls.all.network.model.EncryptData
import com.ixbevia.video.chat.hot.girls.ui.connecting.ConnectingActivity
import io.reactivex.functions.Consumer

class EncryptDataConsumer(val activity: ConnectingActivity) : Consumer<EncryptData> {
    override fun accept(encryptData: EncryptData) {
        ConnectingActivity.handleEncryptedResponse(activity, encryptData, 100)
    }
}
