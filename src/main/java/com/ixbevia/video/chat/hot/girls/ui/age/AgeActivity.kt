/*
 * Lets the user pick an age from 18 to 99 and loads banner and native ads when the screen opens.
 * Tapping Next saves the picked age and opens RoomActivity. When an ad is due and the device is
 * online, it first shows loadingDialog and requests an interstitial.
 */
package com.ixbevia.video.chat.hot.girls.ui.age

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import app.ads.age.AgeBannerLayoutListener
import app.ads.age.AgeInterstitialAdListener
import app.ads.age.AgeNativeAdLoadFailedListener
import app.ads.age.AgeNativeAdLoadedListener
import app.base.BaseActivity
import app.notify.AdHelper
import app.notify.ContextHolder
import com.ixbevia.video.chat.hot.girls.ui.room.RoomActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.night.video.chat.random.hot.girls.R
import dmax.dialog.SpotsDialog
import kotlinx.android.synthetic.main.activity_age.*
import org.jetbrains.anko.startActivity

class AgeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before loadAd; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adLoader: AdLoader

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_age)
        // Without a range the picker can only hold 0, so no age could be chosen.
        numberPicker.minValue = 18
        numberPicker.maxValue = 99
        loadingDialog =
            SpotsDialog.Builder().setContext(this).setTheme(R.style.Custom).build()
        // The banner view is added empty; AgeBannerLayoutListener gets this activity and runs on
        // each global layout pass of the container.
        adView = AdView(this)
        flAdViewContainer.addView(adView)
        flAdViewContainer.viewTreeObserver.addOnGlobalLayoutListener(AgeBannerLayoutListener(this))


        // Native Ad
        val builder = AdLoader.Builder(this, getString(R.string.admob_native_id))
        adLoader = builder.forNativeAd(AgeNativeAdLoadedListener(this))
            .withAdListener(AgeNativeAdLoadFailedListener())
            .build()

        adLoader.loadAd(AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build())

        ivBack.setOnClickListener(this)
        tvNext.setOnClickListener(this)
    }

    /**
     * A null view matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvNext -> {
                // When no ad is due, the room opens at once without any network check.
                if (!AdHelper.shouldShowAd()) {
                    saveGenderAndOpenRoom()
                    return
                }
                val contextReference = ContextHolder.contextRef
                // Throws IllegalArgumentException with this message when no context reference has
                // been set.
                require(contextReference != null) { "Initialize BaseUtils with invoke init()" }
                // The connectivity service is taken from the application context of the held
                // reference, not from this activity.
                val context = contextReference.get()?.applicationContext
                val connectivityManager =
                    context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Offline, no ad is loaded and the room opens at once. The interstitial callback
                // must dismiss loadingDialog itself.
                if (connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true) {
                    loadingDialog.show()
                    val adUnitId = getString(R.string.admob_interstial_id)
                    val adRequest = AdHelper.buildAdRequest()
                    val adLoadCallback = AgeInterstitialAdListener(this)
                    // Loading is asynchronous; the result goes to AgeInterstitialAdListener, which
                    // holds this activity.
                    InterstitialAd.load(this, adUnitId, adRequest, adLoadCallback)
                } else saveGenderAndOpenRoom()
            }
        }
    }

    fun saveGenderAndOpenRoom() {
        // The picked age is stored as a decimal string under "KEY_GENER", so a picker value of 25
        // is saved as "25".
        prefs.putString("KEY_GENER", numberPicker.value.toString())
        // This activity is not finished, so pressing back in RoomActivity returns to the picker.
        startActivity<RoomActivity>()
    }
}
