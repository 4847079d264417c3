/*
 * Collects the user's name: Next trims the typed text, rejects an empty result with a toast,
 * stores it as KEY_NAME and moves on to AgeActivity. It goes there either directly or through the
 * interstitial callback, when an ad is due and the device is online. One click handler serves both
 * back and Next, told apart by view id, and on creation the screen attaches a banner view with a
 * layout listener and starts a native ad load.
 */
package com.ixbevia.video.chat.hot.girls.ui.username

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.base.BaseActivity
import app.notify.AdHelper
import app.notify.BaseUtils
import app.username.ads.AdLoadFailureLogger
import app.username.ads.BannerAdLayoutListener
import app.username.ads.InterstitialAdNavigationCallback
import app.username.ads.NativeAdLoadedListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ixbevia.video.chat.hot.girls.ui.age.AgeActivity
import com.night.video.chat.random.hot.girls.R
import dmax.dialog.SpotsDialog
import kotlinx.android.synthetic.main.activity_user_name.*
import org.jetbrains.anko.startActivity

/**
 * Asks the user's name, saves it as KEY_NAME and goes on to the age screen.
 */
class UserNameActivity : BaseActivity(), View.OnClickListener {
    lateinit var adLoader: AdLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_name)
        loadingDialog = SpotsDialog.Builder().setContext(this).setTheme(R.style.Custom).build()
        adView = AdView(this)
        flAdViewContainer.addView(adView)
        flAdViewContainer.viewTreeObserver.addOnGlobalLayoutListener(BannerAdLayoutListener(this))
        adLoader = AdLoader.Builder(this, getString(R.string.admob_native_id))
            .forNativeAd(NativeAdLoadedListener(this))
            .withAdListener(AdLoadFailureLogger())
            .build()
        adLoader.loadAd(AdHelper.buildAdRequest())

        ivBack.setOnClickListener(this)
        tvNext.setOnClickListener(this)
    }

    /**
     * The view parameter may be null; a null or unknown id matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> finish()
            R.id.tvNext -> {
                // Trimming first means a name made only of spaces counts as empty; for "  abc "
                // the saved value is "abc".
                val name = etName.text.toString().trim()
                if (name.isEmpty()) {
                    Toast.makeText(this, "Please enter your name.", Toast.LENGTH_SHORT).show()
                    return
                }
                // The name is saved before the ad decision, so it is stored whichever path
                // follows.
                prefs.putString("KEY_NAME", name)
                // The interstitial callback goes on to the age screen once the ad answers.
                if (AdHelper.shouldShowAd() && BaseUtils.isConnected) {
                    loadingDialog.show()
                    InterstitialAd.load(this, getString(R.string.admob_interstial_id), AdHelper.buildAdRequest(), InterstitialAdNavigationCallback(this))
                } else {
                    startActivity<AgeActivity>()
                }
            }
        }
    }
}
