/*
 * Closes the connecting screen's loading dialog, then shows the stored interstitial if one
 * remains.
 */
package app.ads.connecting

class ConnectingDismissAdRunnable(val owner: ConnectingInterstitialAdListener) : Runnable {
    override fun run() {
        with(owner.activity) {
            loadingDialog.dismiss()
            interstitialAd?.show(this)
        }
    }
}
