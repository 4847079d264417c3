/*
 * Loads the start screen's adaptive banner from a global-layout callback, so it runs only after
 * the container has been laid out. The activity's adLoaded flag is shared state that makes every
 * later layout pass skip the load.
 */
package app.start.callback

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.notify.AdHelper
import com.ixbevia.video.chat.hot.girls.ui.start.StartActivity
import com.night.video.chat.random.hot.girls.R

class StartBannerLayoutListener (private val activity: StartActivity): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The banner is set up only once, after the container has been laid out.
        if(!activity.adLoaded) {
            // The flag is set before loading, so a layout pass caused by the banner itself returns
            // early.
            activity.adLoaded = true

            // The unit id and the size must be set on the AdView before loadAd is called.
            activity.adView.adUnitId = activity.getString(R.string.admob_adaptive_banner_id)
            activity.adView.adSize = AdHelper.getAdSize(activity, activity.findViewById<FrameLayout>(R.id.flAdViewContainer))
            activity.adView.loadAd(AdHelper.buildAdRequest())
        }
    }
}
