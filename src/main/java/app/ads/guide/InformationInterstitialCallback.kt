/*
 * Handles an interstitial load started from InformationActivity and stores the result in that
 * activity's interstitialAd field. On both outcomes the dialog is dismissed and a new
 * InformationActivity opens with the type as "ARG_TYPE". After a failure the dialog closes at
 * once; after a success InformationInterstitialRunnable closes it and shows the ad.
 */
package app.ads.guide

import android.os.Handler
import com.ixbevia.video.chat.hot.girls.ui.start.guide.InformationActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.jetbrains.anko.startActivity

class InformationInterstitialCallback(val activity : InformationActivity, private val type: Int) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        activity.interstitialAd = null
        activity.loadingDialog.dismiss()
        activity.startActivity<InformationActivity>("ARG_TYPE" to type)
    }

    override fun onAdLoaded(mInterstitialAd: InterstitialAd) {
        activity.interstitialAd = mInterstitialAd
        val runnable = InformationInterstitialRunnable(this)
        // The 500 ms delay runs on the current thread's looper, so the new activity is started
        // first.
        Handler().postDelayed(runnable, 500)
        activity.startActivity<InformationActivity>("ARG_TYPE" to type)
    }
}
