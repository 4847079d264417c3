/*
 * Shows the privacy policy in a WebView with a banner ad below it and reports the user's answer
 * back to the caller. onCreate reads the start-mode extra and relabels the agree button when that
 * mode is off. It also builds the loading dialog, which PrivacyWebViewClient shows before each
 * followed link and hides when any page finishes. Agreeing stores acceptance only in start mode
 * and then returns RESULT_OK; back only finishes, so the caller gets Android's default
 * RESULT_CANCELED.
 */
package com.ixbevia.video.chat.hot.girls.ui.privacy

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ads.privacy.PrivacyBannerLayoutListener
import app.base.BaseActivity
import com.google.android.gms.ads.AdView
import com.night.video.chat.random.hot.girls.R
import dmax.dialog.SpotsDialog
import kotlinx.android.synthetic.main.activity_privacy.*

class PrivacyActivity : BaseActivity(), View.OnClickListener {

    // False unless the launching intent sets ARG_IS_START to true; it picks the button label and
    // whether agreeing is saved to prefs.
    private var isStartMode = false

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.ivBack -> {
                finish()
            }

            R.id.tvAgree -> {
                if (isStartMode) {
                    // Only the start flow records acceptance; opened from elsewhere, the button
                    // just closes the screen.
                    prefs.putBoolean("KEY_PRIVACY", true)
                }

                setResult(Activity.RESULT_OK)
                finish()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)

        if (intent.hasExtra("ARG_IS_START")) {
            // A missing extra and an explicit false both leave start mode off.
            isStartMode = intent.getBooleanExtra("ARG_IS_START", false)            /*Start Mode*/
        }

        if (!isStartMode) {
            tvAgree.text = "Close"
        }

        val dialogBuilder = SpotsDialog.Builder()
                .setContext(this)
                .setTheme(R.style.Custom)
        // Built before the WebView gets its client, because the client's callbacks show and
        // dismiss this dialog.
        loadingDialog = dialogBuilder.build()

        // Add Ads.
        adView = AdView(this)
        flAdViewContainer.addView(adView)
        // The listener is given this activity and runs on every global layout pass of the ad
        // container.
        flAdViewContainer.viewTreeObserver.addOnGlobalLayoutListener(PrivacyBannerLayoutListener(this))

        ivBack.setOnClickListener(this)

        tvAgree.setOnClickListener(this)

        webView.webViewClient = PrivacyWebViewClient()
        webView.settings.javaScriptEnabled = true

        webView.loadUrl("https://policy.example/videos_newly/nightprivacypolicy.htm")
    }

    private inner class PrivacyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // Also runs after the first load, which was never preceded by show(), so dismiss() can
            // hit a dialog that is not showing.
            loadingDialog.dismiss()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            loadingDialog.show()

            view.loadUrl(url)
            // Returning true means the WebView does not navigate by itself; the load above opens
            // the link in this same view after the spinner is shown.
            return true
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
