/*
 * Configures and loads the connecting screen's banner adView once after layout, using the adaptive
 * banner unit and a size from AdHelper.getAdSize for the flAdViewContainer frame.
 */
package app.ads.connecting

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.notify.AdHelper
import com.ixbevia.video.chat.hot.girls.ui.connecting.ConnectingActivity
import com.night.video.chat.random.hot.girls.R

class ConnectingAdSizeListener(val activity: ConnectingActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Set up and load the banner only on the first layout pass
        if (!activity.adLoaded) {
            // Set before loading because global layout fires again on every later pass, and those
            // calls then skip.
            activity.adLoaded = true
            activity.adView.setAdUnitId(activity.getString(R.string.admob_adaptive_banner_id))
            activity.adView.setAdSize(AdHelper.getAdSize(activity, activity.findViewById<FrameLayout>(R.id.flAdViewContainer)))
            activity.adView.loadAd(AdHelper.buildAdRequest())
        }
    }
}
