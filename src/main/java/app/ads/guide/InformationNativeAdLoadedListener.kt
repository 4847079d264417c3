package app.ads.guide

import android.view.View
import android.widget.ImageView
import app.notify.AdHelper
import com.ixbevia.video.chat.hot.girls.ui.start.guide.InformationActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.night.video.chat.random.hot.girls.R

/**
 * Binds and fills InformationActivity's native ad layout once loading completes.
 */
class InformationNativeAdLoadedListener(private val activity : InformationActivity) : NativeAd.OnNativeAdLoadedListener {

    /**
     * While adLoader.isLoading is true the ad is dropped, and only the last one delivered is
     * shown.
     */
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // Show the ad.
        if (activity.adLoader.isLoading) {
            // The AdLoader is still loading ads.
        } else {
            // The AdLoader has finished loading ads.
            activity.findViewById<View>(R.id.layoutNative).visibility = View.VISIBLE
            // The background image is replaced by the native ad layout.
            activity.findViewById<ImageView>(R.id.ivBg).visibility = View.GONE
            // Populate a native ad view with the native ad...
            val adView = activity.findViewById<NativeAdView>(R.id.nativeAdView)
            // Set the media view.
            adView.mediaView = activity.findViewById(R.id.ad_media)

            // Set other ad assets.
            adView.headlineView = activity.findViewById(R.id.ad_headline)
            // Each asset view is registered so the SDK attributes clicks and impressions to it.
            adView.bodyView = activity.findViewById(R.id.ad_body)
            adView.callToActionView = activity.findViewById(R.id.ad_call_to_action)
            adView.iconView = activity.findViewById(R.id.ad_icon)
            adView.priceView = activity.findViewById(R.id.ad_price)
            adView.starRatingView = activity.findViewById(R.id.ad_stars)
            adView.storeView = activity.findViewById(R.id.ad_store)
            // Binding finishes before populateNativeAdView writes the ad's assets.
            adView.advertiserView = activity.findViewById(R.id.ad_advertiser)

            // Fill the native ad view with the loaded ad.
            AdHelper.populateNativeAdView(unifiedNativeAd, activity.findViewById(R.id.nativeAdView))
        }
    }
}
