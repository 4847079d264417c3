/*
 * Receives the result of an interstitial load for StartActivity and stores the ad, or null, on the
 * activity. On success, the dialog is dismissed and the ad shown 500 ms later through
 * DismissAndShowAdRunnable, which reaches the activity through this callback. On failure the
 * dialog closes at once. In both cases start mode 0 also opens GuideActivity.
 */
package app.start.callback

import android.os.Handler
import com.ixbevia.video.chat.hot.girls.ui.start.StartActivity
import com.ixbevia.video.chat.hot.girls.ui.start.guide.GuideActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.jetbrains.anko.startActivity

class StartInterstitialCallback (val activity: StartActivity, private val startMode: Int): InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Clearing the field means no earlier ad can be shown later.
        activity.interstitialAd = null
        activity.loadingDialog.dismiss()
        // Start mode 0 continues to the guide screen.
        if (startMode == 0) activity.startActivity<GuideActivity>()
    }
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.interstitialAd = interstitialAd
        Handler().postDelayed(DismissAndShowAdRunnable(this), 500)
        if (startMode == 0) activity.startActivity<GuideActivity>()
    }
}
