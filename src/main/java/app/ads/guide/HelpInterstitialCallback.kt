/*
 * Handles an interstitial load started from HelpActivity and stores the result in the activity's
 * interstitialAd field. On both outcomes the loading dialog is dismissed and InformationActivity
 * is opened with the given type passed as "ARG_TYPE". After a failure the dialog closes at once;
 * after a success it closes in InterstitialShowRunnable.
 */
package app.ads.guide

import android.os.Handler
import com.ixbevia.video.chat.hot.girls.ui.start.guide.HelpActivity
import com.ixbevia.video.chat.hot.girls.ui.start.guide.InformationActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.jetbrains.anko.startActivity

class HelpInterstitialCallback(val activity : HelpActivity, private val type: Int) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        activity.interstitialAd = null
        activity.loadingDialog.dismiss()
        activity.startActivity<InformationActivity>("ARG_TYPE" to type)
    }

    override fun onAdLoaded(mInterstitialAd: InterstitialAd) {
        activity.interstitialAd = mInterstitialAd
        val runnable = InterstitialShowRunnable(this)
        // Handler() uses the current thread's looper, so the ad is shown 500 ms later, after the
        // start below.
        Handler().postDelayed(runnable, 500)
        activity.startActivity<InformationActivity>("ARG_TYPE" to type)
    }
}
