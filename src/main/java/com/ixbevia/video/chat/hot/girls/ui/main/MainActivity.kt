/*
 * Runs the home screen: a banner and a native ad, a single onClick that dispatches on view id, and
 * a paged list of other apps read from encrypted preferences. Start needs a connection and an
 * accepted privacy flag. Without the flag it opens PrivacyActivity for a result, and a RESULT_OK
 * then opens StartActivity. Back shows the rate dialog instead of leaving at once. Store links try
 * the market scheme first and fall back to the web address.
 */
package com.ixbevia.video.chat.hot.girls.ui.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ads.main.MainAdListener
import app.ads.main.MainBannerLayoutListener
import app.ads.main.MainNativeAdListener
import app.base.BaseActivity
import app.notify.BaseUtils
import androidx.appcompat.app.AlertDialog
import com.ixbevia.video.chat.hot.girls.AndroidApplication
import com.ixbevia.video.chat.hot.girls.all.network.model.AppsEntity
import com.ixbevia.video.chat.hot.girls.all.network.model.Resource
import com.ixbevia.video.chat.hot.girls.ui.privacy.PrivacyActivity
import com.ixbevia.video.chat.hot.girls.ui.start.StartActivity
import com.encrypt.utility.AppEncrypt
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.night.video.chat.random.hot.girls.R
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

/**
 * Passed twice to MainPagerAdapter; the llMain branch of onClick expects page views to carry an
 * AppsEntity tag.
 */
class MainActivity : BaseActivity(), View.OnClickListener {
    lateinit var adLoader: AdLoader
    lateinit var viewPagerAdapter: MainPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        adView = AdView(this)
        flAdViewContainer.addView(adView)
        flAdViewContainer.viewTreeObserver.addOnGlobalLayoutListener(MainBannerLayoutListener(this))
        val builder = AdLoader.Builder(this, getString(R.string.admob_native_id)).forNativeAd(
            MainNativeAdListener(this)
        )
        builder.withAdListener(MainAdListener())
        adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())

        ivBack.setOnClickListener(this)

        llStart.setOnClickListener(this)
        llRateUs.setOnClickListener(this)
        llShare.setOnClickListener(this)

        tvPolicy.setOnClickListener(this)

        ivQuiz1.setOnClickListener(this)
        ivQuiz2.setOnClickListener(this)
        ivQuiz3.setOnClickListener(this)


        // With clipToPadding off, the 40 px left and 100 px right padding let neighbouring pages
        // show at the edges, with 24 px between pages; up to three pages on each side stay alive.
        viewPager.clipToPadding = false
        viewPager.pageMargin = 24
        viewPager.setPadding(40, 0, 100, 0)
        viewPager.offscreenPageLimit = 3

        viewPagerAdapter = MainPagerAdapter(this, this)
        viewPager.adapter = viewPagerAdapter

        // Keeps the default Resource unless the decrypted KEY_RESOURCE data is non-blank.
        var resource = Resource()
        val decryptData = AppEncrypt().b(
            AndroidApplication.getInstance().getAppPreferencesHelper().getString(
                "KEY_RESOURCE",
                ""
            )
        )
        if (decryptData.isNotBlank()) {
            resource = Gson().fromJson(decryptData, Resource::class.java)!!
        }

        // Only the first entry whose vAppLink equals this app's package name is removed, so a
        // duplicate entry would stay. Any exception is ignored and leaves the list as it was.
        try {
            (resource.appList.find { it.vAppLink == packageName })?.apply {
                resource.appList.remove(this)
            }
        } catch (e: Exception) {
        }

        viewPagerAdapter.addAll(resource.appList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked; the privacy screen is the only screen started for a
        // result here, so its RESULT_OK leads on to StartActivity.
        if (resultCode == Activity.RESULT_OK) startActivity<StartActivity>()
    }

    override fun onBackPressed() {
        // Back never finishes directly; passing true makes the dialog's Later button close the
        // activity.
        showRateDialog(true)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> finish()
            R.id.llStart -> {
                if (BaseUtils.isConnected) {
                    // Once KEY_PRIVACY is true, Start goes straight to StartActivity; otherwise
                    // PrivacyActivity opens with ARG_IS_START, request code 1001.
                    if (prefs.getBoolean("KEY_PRIVACY", false)) startActivity<StartActivity>()
                    else startActivityForResult(intentFor<PrivacyActivity>("ARG_IS_START" to true), 1001)
                } else Toast.makeText(this, getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show()

            }
            R.id.llRateUs -> showRateDialog(false)
            // Any failure to start the share chooser is silently ignored.
            R.id.llShare -> try {
                val shareMessage =
                    "Hey This is " + getString(R.string.app_name) + " app about Do video call with random hot people with free. I Wish that you install it..\n\nhttps://play.google.com/store/apps/details?id=$packageName"
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
            } catch (e: java.lang.Exception) {
            }
            R.id.tvPolicy -> startActivity<PrivacyActivity>()

            R.id.ivQuiz1, R.id.ivQuiz2, R.id.ivQuiz3 -> {
                openQuizApp("https://1425.win.qureka.com")
            }
            // The clicked view's tag must be an AppsEntity whose vAppLink is a package name.
            R.id.llMain -> (view.tag as AppsEntity).apply {
                try {
                    // If no app handles the market scheme, the web address is tried instead; that
                    // second start is not guarded.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${this.vAppLink}")))
                } catch (anfe: android.content.ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=${this.vAppLink}")
                        )
                    )
                }
            }
        }
    }

    /**
     * finish only affects Later; Rate now, No thanks and cancelling all leave the activity open.
     */
    fun showRateDialog(finish: Boolean) {
        AlertDialog.Builder(this).apply {
            setTitle("Rate this app")

            setMessage("If you enjoy using this app, would you mind taking a moment to rate it? It won't take more than a minute. Thank you for your support!")

            setCancelable(true)

            setPositiveButton("Rate now", DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                val packageName = this@MainActivity.packageName
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            })

            // The listener does nothing, so this button only dismisses the dialog.
            setNegativeButton("No, thanks", NoThanksClickListener)

            setNeutralButton("Later",
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> if (finish) this@MainActivity.finish() })
        }.create().show()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
