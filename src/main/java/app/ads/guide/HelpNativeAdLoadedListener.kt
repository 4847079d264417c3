package app.ads.guide

import android.view.View
import android.widget.ImageView
import app.notify.AdHelper
import com.ixbevia.video.chat.hot.girls.ui.start.guide.HelpActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.night.video.chat.random.hot.girls.R

/**
 * Populates HelpActivity's native ad layout when a native ad loads.
 */
class HelpNativeAdLoadedListener(private val activity : HelpActivity) : NativeAd.OnNativeAdLoadedListener {

    /**
     * Ads delivered while the loader is still busy are ignored, and only the final callback is
     * displayed.
     */
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // Show the ad.
        if (activity.adLoader.isLoading) {
            // The AdLoader is still loading ads.
        } else {
            // The AdLoader has finished loading ads.
            activity.findViewById<View>(R.id.layoutNative).visibility = View.VISIBLE
            // Swaps the placeholder background for the ad layout.
            activity.findViewById<ImageView>(R.id.ivBg).visibility = View.GONE
            // Populate a native ad view with the native ad...
            val adView = activity.findViewById<NativeAdView>(R.id.nativeAdView)
            // Set the media view.
            adView.mediaView = activity.findViewById(R.id.ad_media)

            // Set other ad assets.
            adView.headlineView = activity.findViewById(R.id.ad_headline)
            // Asset views are registered with the NativeAdView so its click and impression
            // handling covers them.
            adView.bodyView = activity.findViewById(R.id.ad_body)
            adView.callToActionView = activity.findViewById(R.id.ad_call_to_action)
            adView.iconView = activity.findViewById(R.id.ad_icon)
            adView.priceView = activity.findViewById(R.id.ad_price)
            adView.starRatingView = activity.findViewById(R.id.ad_stars)
            adView.storeView = activity.findViewById(R.id.ad_store)
            // All asset views are bound before the helper fills them from the ad.
            adView.advertiserView = activity.findViewById(R.id.ad_advertiser)

            // Fill the native ad view with the loaded ad.
            AdHelper.populateNativeAdView(unifiedNativeAd, activity.findViewById(R.id.nativeAdView))
        }
    }
}
