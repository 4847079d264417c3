/*
 * Sets up the guide screen: it attaches a banner view to its container with a layout listener,
 * starts a native ad load, then fills the advice image and four titles from the content the splash
 * sync stored. Next opens HelpActivity and back closes the screen.
 */
package com.ixbevia.video.chat.hot.girls.ui.start.guide

import android.os.Bundle
import app.ads.guide.GuideAdFailureListener
import app.ads.guide.GuideBannerLayoutListener
import app.ads.guide.GuideNativeAdLoadedListener
import app.base.BaseActivity
import app.notify.AdHelper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdView
import com.night.video.chat.random.hot.girls.R
import kotlinx.android.synthetic.main.activity_guide.*
import org.jetbrains.anko.startActivity

/**
 * The guide: the synced advice image with its four titles, leading on to the help topics.
 */
class GuideActivity : BaseActivity() {
    lateinit var adLoader: AdLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        adView = AdView(this)
        flAdViewContainer.addView(adView)
        flAdViewContainer.viewTreeObserver.addOnGlobalLayoutListener(GuideBannerLayoutListener(this))
        adLoader = AdLoader.Builder(this, getString(R.string.admob_native_id))
            .forNativeAd(GuideNativeAdLoadedListener(this))
            .withAdListener(GuideAdFailureListener())
            .build()
        // The load starts once per creation; the listener given to forNativeAd receives the ad.
        adLoader.loadAd(AdHelper.buildAdRequest())

        // Before any sync the Resource is empty, so showImage skips the blank URL and the titles
        // take Resource's default values.
        val resource = syncedResource()
        showImage(resource.vImageAdvice, ivAdvice)
        tvAdviceTitle1.text = resource.vAdviceTitle1
        tvAdviceTitle2.text = resource.vAdviceTitle2
        tvAdviceTitle3.text = resource.vAdviceTitle3
        tvAdviceTitle4.text = resource.vAdviceTitle4

        ivBack.setOnClickListener { finish() }
        tvNext.setOnClickListener { startActivity<HelpActivity>() }
    }

    companion object {
        const val REQ_GUIDE = 1002
    }
}
