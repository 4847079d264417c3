package app.notify

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixbevia.video.chat.hot.girls.AndroidApplication

object AdHelper {
    /**
     * Counted for the whole process and advanced only while ads are on, so every screen shares one
     * rhythm.
     */
    private var opportunities = 0

    /**
     * Interstitials show only when the synced KEY_IS_ADMOB is on, then on the first ad
     * opportunity and every KEY_AD_INTERVAL-th one after it.
     */
    fun shouldShowAd(): Boolean {
        val prefs = AndroidApplication.getInstance().getAppPreferencesHelper()
        if (!prefs.getBoolean("KEY_IS_ADMOB", false)) return false
        // An interval of 0 or less counts as 1, which shows an ad at every opportunity. With an
        // interval of 3, opportunities 0, 3, 6 show and 1, 2, 4, 5 do not.
        val interval = prefs.getInt("KEY_AD_INTERVAL", 1).coerceAtLeast(1)
        return opportunities++ % interval == 0
    }

    fun buildAdRequest(): AdRequest = AdRequest.Builder().build()

    /** An adaptive banner as wide as the container (the screen before it is laid out). */
    fun getAdSize(activity: Activity, container: View): AdSize {
        val metrics = activity.resources.displayMetrics
        // Before layout the container is 0 wide.
        val width = if (container.width > 0) container.width else metrics.widthPixels
        // The ad size takes width in dp, for example 1080 px at density 2.75 gives 392.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (width / metrics.density).toInt())
    }

    /** Fills the asset views registered on the view from the ad, then hands the ad to the view. */
    fun populateNativeAdView(nativeAd: NativeAd, nativeAdView: NativeAdView) {
        (nativeAdView.headlineView as? TextView)?.text = nativeAd.headline
        (nativeAdView.bodyView as? TextView)?.text = nativeAd.body
        (nativeAdView.callToActionView as? TextView)?.text = nativeAd.callToAction
        (nativeAdView.priceView as? TextView)?.text = nativeAd.price
        (nativeAdView.storeView as? TextView)?.text = nativeAd.store
        (nativeAdView.advertiserView as? TextView)?.text = nativeAd.advertiser
        (nativeAdView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
        // The rating is set only when the ad has one, so the bar keeps its layout value otherwise.
        nativeAd.starRating?.let { (nativeAdView.starRatingView as? RatingBar)?.rating = it.toFloat() }
        // This comes after the assets are filled, so the ad is attached to a filled view.
        nativeAdView.setNativeAd(nativeAd)
    }
}
