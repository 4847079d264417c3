/*
 * Sets the banner's ad unit and adaptive size, then starts loading it for PrivacyActivity, the
 * first time a global layout pass reaches this listener.
 */
package app.ads.privacy

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.notify.AdHelper
import com.ixbevia.video.chat.hot.girls.ui.privacy.PrivacyActivity
import com.night.video.chat.random.hot.girls.R

class PrivacyBannerLayoutListener(private val activity: PrivacyActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Global layout fires on every layout pass, and the flag is set before loading so that
        // later passes never request the banner again.
        if (!activity.adLoaded) {
            activity.adLoaded = true

            activity.adView.adUnitId = activity.getString(R.string.admob_adaptive_banner_id)
            activity.adView.adSize = AdHelper.getAdSize(activity, activity.findViewById<FrameLayout>(R.id.flAdViewContainer))

            // Start loading the ad in the background.
            activity.adView.loadAd(AdHelper.buildAdRequest())
        }
    }
}
