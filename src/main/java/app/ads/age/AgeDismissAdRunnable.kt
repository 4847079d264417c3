/*
 * Dismisses the age screen's loading dialog, then shows the stored interstitial if one is set.
 */
package app.ads.age

class AgeDismissAdRunnable(val owner: AgeInterstitialAdListener) : Runnable {
    override fun run() {
        with(owner.activity) {
            loadingDialog.dismiss()
            interstitialAd?.show(this)
        }
    }
}
