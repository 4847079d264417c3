/*
 * Handles the age screen's interstitial load result: it stores or clears the ad, and in both cases
 * calls saveGenderAndOpenRoom, so the flow continues whatever happens to the ad.
 */
package app.ads.age

import android.os.Handler
import com.ixbevia.video.chat.hot.girls.ui.age.AgeActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AgeInterstitialAdListener(val activity: AgeActivity) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        activity.interstitialAd = null
        activity.loadingDialog.dismiss()
        activity.saveGenderAndOpenRoom()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.interstitialAd = interstitialAd
        // Dismiss the loading dialog and show the ad shortly afterwards
        Handler().postDelayed(AgeDismissAdRunnable(this), 500L)
        // Called at once, about 500 ms before AgeDismissAdRunnable shows the ad.
        activity.saveGenderAndOpenRoom()
    }
}
