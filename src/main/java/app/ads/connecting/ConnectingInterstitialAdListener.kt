/*
 * Handles the connecting screen's interstitial load result. Both outcomes show cvMakeCall and hide
 * cvContinue. They differ only in whether the ad is kept and ConnectingDismissAdRunnable is posted
 * to show it.
 */
package app.ads.connecting

import android.os.Handler
import android.view.View
import androidx.cardview.widget.CardView
import com.ixbevia.video.chat.hot.girls.ui.connecting.ConnectingActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.night.video.chat.random.hot.girls.R

class ConnectingInterstitialAdListener(val activity: ConnectingActivity) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Cleared so that a runnable posted by an earlier load finds null and shows nothing.
        activity.interstitialAd = null
        activity.loadingDialog.dismiss()
        activity.findViewById<CardView>(R.id.cvMakeCall).visibility = View.VISIBLE
        activity.findViewById<CardView>(R.id.cvContinue).visibility = View.GONE
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.interstitialAd = interstitialAd
        // Dismiss the loading dialog and show the ad shortly afterwards
        Handler().postDelayed(ConnectingDismissAdRunnable(this), 500L)
        // The card swap happens at once, about 500 ms before the dialog closes and the ad shows.
        activity.findViewById<CardView>(R.id.cvMakeCall).visibility = View.VISIBLE
        activity.findViewById<CardView>(R.id.cvContinue).visibility = View.GONE
    }
}
