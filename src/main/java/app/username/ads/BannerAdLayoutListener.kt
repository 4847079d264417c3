/*
 * Loads the adaptive banner once a layout pass has run, and takes its size from the ad container
 * view; the activity's adLoaded flag makes every later layout pass do nothing.
 */
package app.username.ads

import android.view.ViewTreeObserver
import app.notify.AdHelper
import com.ixbevia.video.chat.hot.girls.ui.username.UserNameActivity
import com.night.video.chat.random.hot.girls.R

class BannerAdLayoutListener(private val activity: UserNameActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (!activity.adLoaded) {
            // The width has been initialized, load the ad.
            activity.adLoaded = true
            activity.adView.adUnitId = activity.getString(R.string.admob_adaptive_banner_id)
            activity.adView.adSize =
                AdHelper.getAdSize(
                    activity,
                    activity.findViewById(R.id.flAdViewContainer)
                )
            activity.adView.loadAd(
                AdHelper.buildAdRequest()
            )
        }
    }

}
