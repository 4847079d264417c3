/*
 * Shows one guide topic chosen by the ARG_TYPE extra, picking its image and two titles from the
 * synced content, and moves to the next topic on Next. The types are 0, 1 and 2, and any other
 * value falls back to the cute topic. Moving on goes through the same interstitial check as
 * HelpActivity, and the direct path starts a new instance of this screen on top of the current
 * one.
 */
package com.ixbevia.video.chat.hot.girls.ui.start.guide

import android.os.Bundle
import app.ads.guide.InformationAdFailureListener
import app.ads.guide.InformationBannerLayoutListener
import app.ads.guide.InformationInterstitialCallback
import app.ads.guide.InformationNativeAdLoadedListener
import app.base.BaseActivity
import app.notify.AdHelper
import app.notify.BaseUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.night.video.chat.random.hot.girls.R
import dmax.dialog.SpotsDialog
import kotlinx.android.synthetic.main.activity_information.*
import org.jetbrains.anko.startActivity

/**
 * Shows one guide topic (ARG_TYPE) with its image and two titles; Next opens the following topic.
 */
class InformationActivity : BaseActivity() {
    lateinit var adLoader: AdLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information)
        loadingDialog = SpotsDialog.Builder().setContext(this).setTheme(R.style.Custom).build()
        adView = AdView(this)
        flAdViewContainer.addView(adView)
        flAdViewContainer.viewTreeObserver.addOnGlobalLayoutListener(InformationBannerLayoutListener(this))
        adLoader = AdLoader.Builder(this, getString(R.string.admob_native_id))
            .forNativeAd(InformationNativeAdLoadedListener(this))
            .withAdListener(InformationAdFailureListener())
            .build()
        adLoader.loadAd(AdHelper.buildAdRequest())

        // A missing extra means the cute topic.
        val type = intent.getIntExtra("ARG_TYPE", TYPE_CUTE)
        val resource = syncedResource()
        // An unknown type, say 7, falls to the else branch and shows the cute topic, while Next
        // still computes (7 + 1) % 3 = 2.
        val (image, title1, title2) = when (type) {
            TYPE_INSIDE -> Triple(resource.vImageAdviceInside, resource.vInsideTitle1, resource.vInsideTitle2)
            TYPE_MAGO -> Triple(resource.vImageAdviceMago, resource.vMagoTitle1, resource.vMagoTitle2)
            else -> Triple(resource.vImageAdviceCute, resource.vCuteTitle1, resource.vCuteTitle2)
        }
        showImage(image, ivInformation)
        tvInformationTitle1.text = title1
        tvInformationTitle2.text = title2

        ivBack.setOnClickListener { finish() }
        // Wraps around: 0 goes to 1, 1 to 2 and 2 back to 0.
        tvNext.setOnClickListener { openTopic((type + 1) % 3) }
    }

    private fun openTopic(type: Int) {
        if (AdHelper.shouldShowAd() && BaseUtils.isConnected) {
            loadingDialog.show()
            InterstitialAd.load(this, getString(R.string.admob_interstial_id), AdHelper.buildAdRequest(), InformationInterstitialCallback(this, type))
        } else {
            startActivity<InformationActivity>("ARG_TYPE" to type)
        }
    }

    /**
     * HelpActivity passes these as ARG_TYPE, and Next cycles through them in this numeric order.
     */
    companion object {
        const val TYPE_CUTE = 0
        const val TYPE_INSIDE = 1
        const val TYPE_MAGO = 2
    }
}
