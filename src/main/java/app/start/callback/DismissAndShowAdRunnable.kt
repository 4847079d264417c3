/*
 * Dismisses the start screen's loading dialog, then shows the activity's stored interstitial over
 * it if one is present.
 */
package app.start.callback

class DismissAndShowAdRunnable (private val interstitialCallback: StartInterstitialCallback): Runnable {

    override fun run() {
        interstitialCallback.activity.loadingDialog.dismiss()
        interstitialCallback.activity.interstitialAd?.show(interstitialCallback.activity)
    }
}
