/*
 * Closes the activity's loading dialog, then shows its interstitial ad if one is stored.
 */
package app.username.ads

class AdDismissRunnable(private val owner: InterstitialAdNavigationCallback) : Runnable {
    override fun run() {
        owner.activity.loadingDialog.dismiss()
        if (owner.activity.interstitialAd != null)
            owner.activity.interstitialAd?.show(owner.activity)
    }

}
