/*
 * Shows a two-column grid of rooms with banner and native ads, and lets the user enter a room only
 * after runtime permissions are granted. A click on llRoom asks PermissionHelper for the required
 * permissions with request code 101. The system result reaches onRequestPermissionsResult, which
 * passes it to the helper; the helper was built with this activity as its PermissionCallback. The
 * granted path leads to ConnectingActivity, sometimes behind an interstitial ad. The denied path
 * shows a toast and opens this app's settings page.
 */
package com.ixbevia.video.chat.hot.girls.ui.room

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.room.RoomAdListener
import app.ads.room.RoomBannerLayoutListener
import app.ads.room.RoomInterstitialCallback
import app.ads.room.RoomListAdapter
import app.ads.room.RoomNativeAdListener
import app.base.BaseActivity
import app.notify.AdHelper
import app.notify.BaseUtils
import app.notify.PermissionHelper
import com.ixbevia.video.chat.hot.girls.ui.connecting.ConnectingActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.night.video.chat.random.hot.girls.R
import dmax.dialog.SpotsDialog
import kotlinx.android.synthetic.main.activity_room.*
import org.jetbrains.anko.startActivity

class RoomActivity : BaseActivity(), View.OnClickListener, PermissionHelper.PermissionCallback {

    /**
     * Built once in onCreate and asked for a single native ad there; RoomNativeAdListener gets the
     * activity so it can deal with the loaded ad.
     */
    lateinit var adLoader: AdLoader
    private lateinit var chatTypeAdapter: RoomListAdapter
    private lateinit var permissionUtils: PermissionHelper

    /* Methods. */
    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.ivBack -> {
                finish()
            }

            R.id.llRoom -> {
                // Request code 101 is echoed back to the callbacks below, but neither of them
                // checks it.
                permissionUtils.requestPermissionsIfNeeded(PermissionHelper.REQUIRED_PERMISSIONS, 101)
            }

            R.id.ivQuiz -> {
                val quizUrl = "https://1425.win.qureka.com"
                openQuizApp(quizUrl)
            }

        }
    }

    /* Create activity. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_room)

        /* Add dialog. */
        val dialogBuilder = SpotsDialog.Builder().setContext(this).setTheme(R.style.Custom)
        loadingDialog = dialogBuilder.build()

        /* Add Ads. */
        adView = AdView(this)
        flAdViewContainer.addView(adView)
        flAdViewContainer.viewTreeObserver.addOnGlobalLayoutListener(RoomBannerLayoutListener(this))

        adLoader = AdLoader.Builder(this, getString(R.string.admob_native_id))
                .forNativeAd(RoomNativeAdListener(this))
                .withAdListener(RoomAdListener())
                .build()
        // The native ad is requested once per onCreate, so recreating the activity requests a new
        // one.
        adLoader.loadAd(AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build())

        ivBack.setOnClickListener(this)
        ivQuiz.setOnClickListener(this)

        // The adapter is given this activity along with the item_room cell layout.
        chatTypeAdapter = RoomListAdapter(R.layout.item_room, this)
        rvRoom.layoutManager = GridLayoutManager(this, 2)
        rvRoom.adapter = chatTypeAdapter

        // Six placeholder entries give six cells, which fill three rows in the two-column grid.
        val list: MutableList<String> = ArrayList()
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        chatTypeAdapter.addData(list)

        /* Set up runtime permission handling. */
        permissionUtils = PermissionHelper(this)
    }

    /* Callback permissions result. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets the helper turn the raw grant array into a call to onPermissionsGranted
        // or onPermissionsDenied.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /* Permissions denied. */
    override fun onPermissionsDenied(requestCode: Int) {
        Toast.makeText(applicationContext, getString(R.string.permission_message), Toast.LENGTH_LONG).show()

        /* Go to settings to accept permission. */
        try {
            // Open the specific App Info page:
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A "package" URI with this app's own package name targets its App Info page, where
            // the user can grant the permissions by hand.
            intent.data = Uri.fromParts("package", packageName, null)
            // If the settings screen cannot be started, the exception is dropped and the toast is
            // all the user sees.
            startActivity(intent)
        } catch (exception: Exception) {
        }
    }

    /* Permission granted. */
    override fun onPermissionsGranted(requestCode: Int) {
        // When an ad is due and the device is online, the interstitial's callback starts
        // ConnectingActivity; otherwise it starts here.
        if (AdHelper.shouldShowAd()) {
            if (BaseUtils.isConnected) {
                // The dialog covers the wait while the interstitial loads;
                // RoomInterstitialCallback gets the activity so it can carry on from there.
                loadingDialog.show()
                InterstitialAd.load(this, getString(R.string.admob_interstial_id), AdHelper.buildAdRequest(), RoomInterstitialCallback(this))
            } else startActivity<ConnectingActivity>()
        } else {
            // No ad is due, so the user goes straight to the connecting screen.
            startActivity<ConnectingActivity>()
        }
    }

    companion object {

        const val DEFAULT_CODE = 0

    }

}
