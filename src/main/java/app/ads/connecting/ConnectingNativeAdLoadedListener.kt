/*
 * Displays a loaded native ad on the connecting screen. It makes layoutNative visible and hides
 * ivBg, registers every asset view on nativeAdView, then passes the ad and that view to
 * AdHelper.populateNativeAdView. Ads arriving while adLoader is still loading are ignored.
 */
package app.ads.connecting

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.notify.AdHelper
import com.ixbevia.video.chat.hot.girls.ui.connecting.ConnectingActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.night.video.chat.random.hot.girls.R

class ConnectingNativeAdLoadedListener(val activity: ConnectingActivity) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // AdLoader.isLoading is true while more ads of the request are outstanding; such an ad
        // returns here unshown and is not kept.
        if (activity.adLoader.isLoading) {
            return
        }

        // The native layout takes the place of the ivBg image.
        activity.findViewById<View>(R.id.layoutNative).visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.ivBg).visibility = View.GONE
        // Each registration maps a child view to an asset so NativeAdView knows what each view
        // shows; all of them run before the populate call below, which receives the same view.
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
