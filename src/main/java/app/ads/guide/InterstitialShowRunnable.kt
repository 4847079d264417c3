/*
 * Posted by HelpInterstitialCallback, it dismisses the loading dialog and then shows the stored
 * interstitial if it is set.
 */
package app.ads.guide

class InterstitialShowRunnable(private val callback: HelpInterstitialCallback) : Runnable {
    override fun run() {
        callback.activity.loadingDialog.dismiss()
        callback.activity.interstitialAd?.run {
            show(callback.activity)
        }
    }
}
