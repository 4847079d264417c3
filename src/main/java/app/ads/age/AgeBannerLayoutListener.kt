/*
 * Configures and loads the age screen's banner adView after layout, sized by AdHelper.getAdSize
 * from the flAdViewContainer frame.
 */
package app.ads.age

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.notify.AdHelper
import com.ixbevia.video.chat.hot.girls.ui.age.AgeActivity
import com.night.video.chat.random.hot.girls.R

class AgeBannerLayoutListener(val activity: AgeActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Set up and load the banner only on the first layout pass
        if (!activity.adLoaded) {
            // Set first because global layout callbacks keep firing; later passes see true and
            // skip.
            activity.adLoaded = true
            activity.adView.setAdUnitId(activity.getString(R.string.admob_adaptive_banner_id))
            activity.adView.setAdSize(AdHelper.getAdSize(activity, activity.findViewById<FrameLayout>(R.id.flAdViewContainer)))
            activity.adView.loadAd(AdHelper.buildAdRequest())
        }
    }
}
