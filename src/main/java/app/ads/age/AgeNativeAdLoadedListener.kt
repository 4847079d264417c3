/*
 * Shows a loaded native ad on the age screen. It reveals the native layout in place of the ivBg
 * background, registers each asset view with nativeAdView, then hands the ad and that view to
 * AdHelper.populateNativeAdView. Calls that arrive while the activity's adLoader is still loading
 * are dropped, so nothing is drawn until loading ends.
 */
package app.ads.age

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.notify.AdHelper
import com.ixbevia.video.chat.hot.girls.ui.age.AgeActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.night.video.chat.random.hot.girls.R

class AgeNativeAdLoadedListener(val activity: AgeActivity) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // AdLoader.isLoading stays true while further ads of the same request are pending; an ad
        // delivered then is discarded here and not kept for later.
        if (activity.adLoader.isLoading) {
            return
        }

        activity.findViewById<View>(R.id.layoutNative).visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.ivBg).visibility = View.GONE
        // Each registration tells NativeAdView which child view shows which asset; they all run
        // before populateNativeAdView, which receives the same view.
        activity.findViewById<NativeAdView>(R.id.nativeAdView).mediaView = activity.findViewById<MediaView>(R.id.ad_media)
        activity.findViewById<NativeAdView>(R.id.nativeAdView).headlineView = activity.findViewById<TextView>(R.id.ad_headline)
        activity.findViewById<NativeAdView>(R.id.nativeAdView).bodyView = activity.findViewById<TextView>(R.id.ad_body)
        activity.findViewById<NativeAdView>(R.id.nativeAdView).callToActionView = activity.findViewById<Button>(R.id.ad_call_to_action)
        activity.findViewById<NativeAdView>(R.id.nativeAdView).iconView = activity.findViewById<ImageView>(R.id.ad_icon)
        activity.findViewById<NativeAdView>(R.id.nativeAdView).priceView = activity.findViewById<TextView>(R.id.ad_price)
        activity.findViewById<NativeAdView>(R.id.nativeAdView).starRatingView = activity.findViewById<RatingBar>(R.id.ad_stars)
        activity.findViewById<NativeAdView>(R.id.nativeAdView).storeView = activity.findViewById<TextView>(R.id.ad_store)
        activity.findViewById<NativeAdView>(R.id.nativeAdView).advertiserView = activity.findViewById<TextView>(R.id.ad_advertiser)

        AdHelper.populateNativeAdView(unifiedNativeAd, activity.findViewById(R.id.nativeAdView))
    }
}
