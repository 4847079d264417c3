/*
 * Closes the room's loading dialog, then shows the interstitial stored on the activity if one is
 * present.
 */
package app.ads.room

class RoomInterstitialRunnable(private val callback: RoomInterstitialCallback) : Runnable {

    override fun run() {
        callback.activity.loadingDialog.dismiss()
        if (callback.activity.interstitialAd != null) {
            callback.activity.interstitialAd?.show(callback.activity)
        }
    }
}
