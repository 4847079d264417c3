/*
 * Sends each EncryptData to ConnectingActivity.handleEncryptedResponse with code 101, where
 * EncryptDataConsumer passes 100; nothing else differs.
 */
package app.ads.connecting

import com.ixbevia.video.chat.hot.girls.all.network.model.EncryptData
import com.ixbevia.video.chat.hot.girls.ui.connecting.ConnectingActivity
import io.reactivex.functions.Consumer

class EncryptDataRetryConsumer(val activity: ConnectingActivity) : Consumer<EncryptData> {
    override fun accept(encryptData: EncryptData) {
        ConnectingActivity.handleEncryptedResponse(activity, encryptData, 101)
    }
}
