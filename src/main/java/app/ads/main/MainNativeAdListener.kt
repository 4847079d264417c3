/*
 * Takes a loaded native ad for MainActivity and shows the native ad layout in place of the
 * background image. It then registers each asset view with the NativeAdView and passes the ad and
 * that view to AdHelper to fill in. The asset views are assigned before population, so the
 * NativeAdView already knows where each asset goes when it is filled.
 */
package app.ads.main

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.ixbevia.video.chat.hot.girls.ui.main.MainActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.notify.AdHelper
import com.night.video.chat.random.hot.girls.R

class MainNativeAdListener(private val activity: MainActivity) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // Acts only when the activity's adLoader reports nothing still loading; if it is still
        // loading, this ad is dropped without being shown.
        if (!activity.adLoader.isLoading) {
            // Replaces the background image with the ad layout, so the screen shows either the ad
            // or the image, not both.
            activity.findViewById<View>(R.id.layoutNative).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.ivBg).visibility = View.GONE

            // Each assignment tells the NativeAdView which child holds which asset; every ID must
            // exist in the activity's layout, or that asset gets a null view.
            activity.findViewById<NativeAdView>(R.id.nativeAdView).mediaView =
                activity.findViewById<MediaView>(R.id.ad_media)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).headlineView =
                activity.findViewById<TextView>(R.id.ad_headline)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).bodyView =
                activity.findViewById<TextView>(R.id.ad_body)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).callToActionView =
                activity.findViewById<Button>(R.id.ad_call_to_action)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).iconView =
                activity.findViewById<ImageView>(R.id.ad_icon)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).priceView =
                activity.findViewById<TextView>(R.id.ad_price)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).starRatingView =
                activity.findViewById<RatingBar>(R.id.ad_stars)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).storeView =
                activity.findViewById<TextView>(R.id.ad_store)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).advertiserView =
                activity.findViewById<TextView>(R.id.ad_advertiser)

            // This method sets the Native's asset views with the previously loaded assets.
            AdHelper.populateNativeAdView(
                unifiedNativeAd,
                activity.findViewById<NativeAdView>(R.id.nativeAdView)
            )
        }
    }
}
