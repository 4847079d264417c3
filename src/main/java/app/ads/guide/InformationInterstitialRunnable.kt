/*
 * Posted by InformationInterstitialCallback, it dismisses the loading dialog and then shows the
 * stored interstitial if it is set.
 */
package app.ads.guide

class InformationInterstitialRunnable(private val callback: InformationInterstitialCallback) : Runnable {
    override fun run() {
        callback.activity.loadingDialog.dismiss()
        callback.activity.interstitialAd?.run {
            show(callback.activity)
        }
    }
}
