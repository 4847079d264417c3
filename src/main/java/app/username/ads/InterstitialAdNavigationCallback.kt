/*
 * Handles the interstitial load result: it stores the ad on the activity, or clears it on failure,
 * and then opens AgeActivity in both cases.
 */
package app.username.ads

import android.os.Handler
import com.ixbevia.video.chat.hot.girls.ui.age.AgeActivity
import com.ixbevia.video.chat.hot.girls.ui.username.UserNameActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.jetbrains.anko.startActivity

class InterstitialAdNavigationCallback(
    val activity: UserNameActivity
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(mInterstitialAd: InterstitialAd) {
        activity.interstitialAd = mInterstitialAd
        // The dialog dismissal and the ad show run 500 ms later on the current thread's looper,
        // while navigate() below opens AgeActivity without waiting for them.
        Handler().postDelayed(AdDismissRunnable(this), 500)
        navigate()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        activity.interstitialAd = null
        activity.loadingDialog.dismiss()
        navigate()
    }

    private fun navigate() {
        activity.startActivity<AgeActivity>()
    }

}
