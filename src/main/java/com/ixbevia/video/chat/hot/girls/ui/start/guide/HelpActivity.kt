/*
 * Lists three guide topics, each with an image and title from the synced content, and opens the
 * chosen one in InformationActivity under ARG_TYPE. Like the other guide screens it attaches a
 * banner and starts a native ad load on creation. When an interstitial is due and the device is
 * online, it shows the loading dialog and hands the navigation to the interstitial callback along
 * with the topic type; otherwise it opens the topic at once.
 */
package com.ixbevia.video.chat.hot.girls.ui.start.guide

import android.os.Bundle
import app.ads.guide.HelpAdFailureListener
import app.ads.guide.HelpBannerLayoutListener
import app.ads.guide.HelpInterstitialCallback
import app.ads.guide.HelpNativeAdLoadedListener
import app.base.BaseActivity
import app.notify.AdHelper
import app.notify.BaseUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.night.video.chat.random.hot.girls.R
import dmax.dialog.SpotsDialog
import kotlinx.android.synthetic.main.activity_help.*
import org.jetbrains.anko.startActivity

/**
 * Lists the three guide topics; the chosen one opens in InformationActivity as ARG_TYPE.
 */
class HelpActivity : BaseActivity() {
    lateinit var adLoader: AdLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        // loadingDialog is lateinit in BaseActivity, so it has to be built here before any click
        // handler shows it.
        loadingDialog = SpotsDialog.Builder().setContext(this).setTheme(R.style.Custom).build()
        adView = AdView(this)
        flAdViewContainer.addView(adView)
        flAdViewContainer.viewTreeObserver.addOnGlobalLayoutListener(HelpBannerLayoutListener(this))
        adLoader = AdLoader.Builder(this, getString(R.string.admob_native_id))
            .forNativeAd(HelpNativeAdLoadedListener(this))
            .withAdListener(HelpAdFailureListener())
            .build()
        adLoader.loadAd(AdHelper.buildAdRequest())

        val resource = syncedResource()
        showImage(resource.vImageAdviceCute, ivCute)
        showImage(resource.vImageAdviceInside, ivInside)
        showImage(resource.vImageAdviceMago, ivMago)
        tvCute.text = resource.vCuteTitle1
        tvInside.text = resource.vInsideTitle1
        tvMago.text = resource.vMagoTitle1

        ivBack.setOnClickListener { finish() }
        llCute.setOnClickListener { openTopic(InformationActivity.TYPE_CUTE) }
        llInside.setOnClickListener { openTopic(InformationActivity.TYPE_INSIDE) }
        llMago.setOnClickListener { openTopic(InformationActivity.TYPE_MAGO) }
    }

    private fun openTopic(type: Int) {
        // shouldShowAd is asked first, so while ads are on every click counts an opportunity, even
        // when the device then turns out to be offline.
        if (AdHelper.shouldShowAd() && BaseUtils.isConnected) {
            loadingDialog.show()
            InterstitialAd.load(this, getString(R.string.admob_interstial_id), AdHelper.buildAdRequest(), HelpInterstitialCallback(this, type))
        } else {
            startActivity<InformationActivity>("ARG_TYPE" to type)
        }
    }
}
