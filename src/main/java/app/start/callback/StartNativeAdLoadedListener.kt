/*
 * Fills StartActivity's native ad layout when a NativeAd arrives. It reveals layoutNative, hides
 * the ivBg image, registers each asset view on the NativeAdView and finally hands the ad to
 * AdHelper.populateNativeAdView. Registration comes first so the views are already attached to the
 * NativeAdView when AdHelper fills them.
 */
package app.start.callback

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.notify.AdHelper
import com.ixbevia.video.chat.hot.girls.ui.start.StartActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.night.video.chat.random.hot.girls.R

class StartNativeAdLoadedListener (private val activity: StartActivity): NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // An ad that arrives while the activity's adLoader is still loading is not shown.
        if (!activity.adLoader.isLoading) {
            // The ad container replaces the ivBg image rather than overlaying it.
            activity.findViewById<View>(R.id.layoutNative).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.ivBg).visibility = View.GONE

            // The MediaView hosts the ad's main image or video and must be registered on the
            // NativeAdView before media assets can display.
            activity.findViewById<NativeAdView>(R.id.nativeAdView).setMediaView(activity.findViewById<MediaView>(R.id.ad_media))

            // The headline, body, call-to-action, icon, price, rating, store and advertiser views
            // are registered so the SDK can map each asset to its view and attribute clicks on
            // them to the ad.
            activity.findViewById<NativeAdView>(R.id.nativeAdView).headlineView = activity.findViewById<TextView>(R.id.ad_headline)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).bodyView = activity.findViewById<TextView>(R.id.ad_body)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).callToActionView = activity.findViewById<Button>(R.id.ad_call_to_action)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).iconView = activity.findViewById<ImageView>(R.id.ad_icon)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).priceView = activity.findViewById<TextView>(R.id.ad_price)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).starRatingView = activity.findViewById<RatingBar>(R.id.ad_stars)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).storeView = activity.findViewById<TextView>(R.id.ad_store)

            activity.findViewById<NativeAdView>(R.id.nativeAdView).advertiserView = activity.findViewById<TextView>(R.id.ad_advertiser)

            // Assign native ad object to the native view.
            AdHelper.populateNativeAdView(unifiedNativeAd, activity.findViewById<NativeAdView>(R.id.nativeAdView))
        }
    }
}
