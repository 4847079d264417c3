/*
 * When a native ad arrives, shows the native ad layout in place of the background image, registers
 * each asset view with the NativeAdView, and passes the ad to AdHelper to fill those views. Every
 * step finds views on the activity by id, so its layout must contain all of these ids.
 */
package app.username.ads

import android.view.View
import android.widget.ImageView
import app.notify.AdHelper
import com.ixbevia.video.chat.hot.girls.ui.username.UserNameActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.night.video.chat.random.hot.girls.R

class NativeAdLoadedListener(private val activity: UserNameActivity) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // The native views are only touched when adLoader.isLoading is false.
        if (!activity.adLoader.isLoading) {
            // The native layout becomes visible, and GONE removes ivBg from the layout rather than
            // just hiding it.
            activity.findViewById<View>(R.id.layoutNative).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.ivBg).visibility = View.GONE

            //Register the asset views with the native ad view.
            activity.findViewById<NativeAdView>(R.id.nativeAdView).mediaView =
                activity.findViewById(R.id.ad_media)
            // Each assignment runs findViewById again for the same id and sets one more asset view
            // on that NativeAdView.
            activity.findViewById<NativeAdView>(R.id.nativeAdView).headlineView =
                activity.findViewById(R.id.ad_headline)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).bodyView =
                activity.findViewById(R.id.ad_body)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).callToActionView =
                activity.findViewById(R.id.ad_call_to_action)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).iconView =
                activity.findViewById(R.id.ad_icon)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).priceView =
                activity.findViewById(R.id.ad_price)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).starRatingView =
                activity.findViewById(R.id.ad_stars)
            activity.findViewById<NativeAdView>(R.id.nativeAdView).storeView =
                activity.findViewById(R.id.ad_store)
            // All nine asset views are registered before populateNativeAdView runs below.
            activity.findViewById<NativeAdView>(R.id.nativeAdView).advertiserView =
                activity.findViewById(R.id.ad_advertiser)

            //Populate the view with the ad assets.
            AdHelper.populateNativeAdView(unifiedNativeAd, (activity.findViewById(R.id.nativeAdView)))
        }

    }

}
