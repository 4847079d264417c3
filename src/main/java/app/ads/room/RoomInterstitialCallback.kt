/*
 * Handles the result of an interstitial load for RoomActivity. Both outcomes open
 * ConnectingActivity, and success also schedules the stored ad to be shown half a second later.
 */
package app.ads.room

import android.os.Handler
import com.ixbevia.video.chat.hot.girls.ui.connecting.ConnectingActivity
import com.ixbevia.video.chat.hot.girls.ui.room.RoomActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.jetbrains.anko.startActivity

class RoomInterstitialCallback(val activity: RoomActivity) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Failure clears the stored ad and closes the loading dialog before moving on.
        activity.interstitialAd = null
        activity.loadingDialog.dismiss()
        activity.startActivity<ConnectingActivity>()
    }

    override fun onAdLoaded(mInterstitialAd: InterstitialAd) {
        activity.interstitialAd = mInterstitialAd
        // After 500 ms RoomInterstitialRunnable dismisses the dialog and shows the stored ad;
        // ConnectingActivity is started straight away below, before that runnable fires.
        Handler().postDelayed(
            RoomInterstitialRunnable(this),
            500
        )
        activity.startActivity<ConnectingActivity>()
    }
}
