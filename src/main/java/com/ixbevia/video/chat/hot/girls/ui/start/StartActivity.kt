/*
 * Builds the start screen. It adds a banner AdView to its container and leaves the rest of its
 * setup to a layout listener. It also requests a native ad, whose load and failure go to separate
 * listener objects. Tapping the live-call button asks for PermissionHelper.REQUIRED_PERMISSIONS,
 * and the system's answer is forwarded to PermissionHelper, which reports back through
 * onPermissionsGranted or onPermissionsDenied. The guide button either loads an interstitial
 * first, under the loading dialog, or opens GuideActivity for a result directly.
 */
package com.ixbevia.video.chat.hot.girls.ui.start

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.base.BaseActivity
import app.notify.AdHelper
import app.notify.BaseUtils
import app.notify.PermissionHelper
import app.start.callback.StartBannerLayoutListener
import app.start.callback.StartInterstitialCallback
import app.start.callback.StartNativeAdFailedListener
import app.start.callback.StartNativeAdLoadedListener
import com.ixbevia.video.chat.hot.girls.ui.room.RoomActivity
import com.ixbevia.video.chat.hot.girls.ui.start.guide.GuideActivity
import com.ixbevia.video.chat.hot.girls.ui.username.UserNameActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.night.video.chat.random.hot.girls.R
import dmax.dialog.SpotsDialog
import kotlinx.android.synthetic.main.activity_start.*
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity(), PermissionHelper.PermissionCallback {

    lateinit var permissionUtils: PermissionHelper
    lateinit var adLoader: AdLoader

    companion object {
        @JvmField
        val MAX_VALUE = 0
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(R.layout.activity_start)
        // Created before any click listener is set, so the live-call button and
        // onRequestPermissionsResult both find it initialised; reading the lateinit field earlier
        // would throw.
        permissionUtils = PermissionHelper(this)
        loadingDialog = SpotsDialog.Builder().setContext(this).setTheme(R.style.Custom).build()

        // The banner view is only created and attached here; onCreate itself makes no ad request
        // for it.
        adView = AdView(this)
        flAdViewContainer.addView(adView)

        val observer = flAdViewContainer.viewTreeObserver

        // Register a global layout listener so that the callback fires once the ad container has been laid out
        observer.addOnGlobalLayoutListener(StartBannerLayoutListener(this))


        // Native ad results arrive asynchronously: success goes to StartNativeAdLoadedListener
        // along with this activity, and failure goes to StartNativeAdFailedListener.
        val builder = AdLoader.Builder(this, getString(R.string.admob_native_id))

        //google Ads Native.
        builder.forNativeAd(StartNativeAdLoadedListener(this))

        builder.withAdListener(StartNativeAdFailedListener())
        adLoader = builder.build()
        val request = AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()
        adLoader.loadAd(request)

        ivBack.setOnClickListener { finish() }
        // Request code 100 is handed to PermissionHelper, but the callbacks below ignore the code,
        // so every grant leads to the same navigation.
        llLiveCall.setOnClickListener { permissionUtils.requestPermissionsIfNeeded(PermissionHelper.REQUIRED_PERMISSIONS, 100) }
        llGuide.setOnClickListener {
            // When an ad is due and the device is online, the interstitial comes first and its
            // callback opens the guide.
            if (AdHelper.shouldShowAd() && BaseUtils.isConnected) {
                loadingDialog.show()
                // The interstitial callback receives this activity and 0; nothing in this method
                // dismisses the loading dialog shown just above.
                InterstitialAd.load(this, getString(R.string.admob_interstial_id), AdHelper.buildAdRequest(), StartInterstitialCallback(this, 0))
                return@setOnClickListener
            }
            intent = Intent(this, GuideActivity::class.java)
            startActivityForResult(
                intent, GuideActivity.REQ_GUIDE
            )
        }

        ivQuiz.setOnClickListener {
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionHelper receives the raw result here, and this activity's grant and denial
        // callbacks are reached through it.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionsGranted(requestCode: Int) {
        // A missing or empty KEY_NAME (the default is "") sends the user to choose a name first;
        // any stored name goes straight to the room.
        if (prefs.getString("KEY_NAME", "").isEmpty()) {
            startActivity<UserNameActivity>()
        } else {
            startActivity<RoomActivity>()

        }
    }

    override fun onPermissionsDenied(requestCode: Int) {
        val toast = Toast.makeText(
            this,
            "Please accept all permission to do video call.",
            Toast.LENGTH_SHORT
        )
        toast.show()
    }

}
