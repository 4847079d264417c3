/*
 * Runs on every global layout pass of InformationActivity and, on the first pass only, gives the
 * activity's banner its ad unit and a size taken from its container, then loads it.
 */
package app.ads.guide

import android.view.ViewTreeObserver
import app.notify.AdHelper
import com.ixbevia.video.chat.hot.girls.ui.start.guide.InformationActivity
import com.night.video.chat.random.hot.girls.R

class InformationBannerLayoutListener(private val activity: InformationActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (!activity.adLoaded) {
            // The flag lives on the activity and is set before loading, so the layout passes that
            // keep firing later skip this block.
            activity.adLoaded = true
            // Set up the banner once, sized to fit its container, then load it.
            activity.adView.adUnitId = activity.getString(R.string.admob_adaptive_banner_id)
            val adSize = AdHelper.getAdSize(
                activity,
                activity.findViewById(R.id.flAdViewContainer)
            )
            activity.adView.adSize = adSize
            activity.adView.loadAd(AdHelper.buildAdRequest())
        }
    }
}
