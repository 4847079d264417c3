/*
 * Runs the connecting screen: onCreate attaches a banner and a native ad, reads a cached video
 * list from encrypted preferences and wires the buttons. Tapping live call runs checkSession,
 * which requests a timestamp from the api on an io thread and hands the answer to the consumer
 * classes. handleEncryptedResponse then goes one of two ways. Code 100 fills in the TimeStamp,
 * encrypts it and posts it to requestRoom. Code 101 opens ConnectActivity with the decrypted room
 * id. A RESULT_OK from that screen shows the continue card and starts the countdown, and Continue
 * leads to showLoading.
 */
package com.ixbevia.video.chat.hot.girls.ui.connecting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.View
import app.ads.connecting.ConnectingAdSizeListener
import app.ads.connecting.ConnectingFailureConsumer
import app.ads.connecting.ConnectingErrorConsumer
import app.ads.connecting.ConnectingInterstitialAdListener
import app.ads.connecting.ConnectingNativeAdLoadFailedListener
import app.ads.connecting.ConnectingNativeAdLoadedListener
import app.ads.connecting.ContinueCountdownTimer
import app.ads.connecting.EncryptDataConsumer
import app.ads.connecting.EncryptDataRetryConsumer
import app.base.BaseActivity
import app.notify.AdHelper
import app.notify.BaseUtils
import com.ixbevia.video.chat.hot.girls.all.apprtc.ConnectActivity
import com.ixbevia.video.chat.hot.girls.all.network.model.EncryptData
import com.ixbevia.video.chat.hot.girls.all.network.model.ResultDetails
import com.ixbevia.video.chat.hot.girls.all.network.model.TimeStamp
import com.ixbevia.video.chat.hot.girls.all.network.model.VideoResponse
import com.encrypt.utility.AppEncrypt
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.Gson
import com.night.video.chat.random.hot.girls.R
import dmax.dialog.SpotsDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_connecting.*
import org.jetbrains.anko.intentFor

class ConnectingActivity : BaseActivity() {
    /**
     * Set to a ContinueCountdownTimer of 5000 ms with 1000 ms ticks at the end of onCreate, which
     * gives five ticks; only onActivityResult starts it.
     */
    lateinit var countDownTimer: CountDownTimer
    lateinit var adLoader: AdLoader
    /**
     * Stays null unless onCreate finds non-blank decrypted data under KEY_DATA; it then holds the
     * randomvideo list of the parsed VideoResponse.
     */
    var randomVideos: List<ResultDetails>? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any RESULT_OK result swaps the make-call card for
        // the continue card and restarts the countdown; other results leave the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            cvMakeCall.visibility = View.GONE
            tvContinue.visibility = View.GONE
            cvContinue.visibility = View.VISIBLE
            tvTitle.visibility = View.VISIBLE
            tvCounter.visibility = View.VISIBLE
            countDownTimer.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connecting)
        // showLoading shows this dialog while an interstitial is loading.
        loadingDialog = SpotsDialog.Builder().setContext(this).setTheme(R.style.Custom).build()
        adView = AdView(this)
        flAdViewContainer.addView(adView)
        // The listener gets this activity and runs on each global layout of the container, after
        // the banner view has been added to it.
        flAdViewContainer.viewTreeObserver.addOnGlobalLayoutListener(ConnectingAdSizeListener(this))
        val builder = AdLoader.Builder(
            this,
            getString(R.string.admob_native_id)
        )
        builder.forNativeAd(ConnectingNativeAdLoadedListener(this))
        builder.withAdListener(ConnectingNativeAdLoadFailedListener())
        adLoader = builder.build()
        adLoader.loadAd(
            AdRequest.Builder()
                .build()
        )
        ivBack.setOnClickListener { finish() }
        ivQuiz.setOnClickListener { openQuizApp("https://1425.win.qureka.com", openLater = false) }
        // If the key is missing, the empty default goes to AppEncrypt.b; only a non-blank result
        // is parsed below.
        val decryptData = AppEncrypt().b(prefs.getString("KEY_DATA", ""))
        // handleEncryptedResponse reads activity.gson through safe calls, so the timestamp step
        // does nothing unless this assignment has run.
        gson = Gson()

        if (decryptData.isNotBlank()) {
            val response = gson?.fromJson(decryptData, VideoResponse::class.java)!!
            randomVideos = response.randomvideo
        } else {
            java.util.ArrayList<ResultDetails>()
        }
        // Offline, live call only reveals Continue; online, it shows tvConnecting and starts the
        // session.
        llLiveCall.setOnClickListener { checkSession({ tvContinue.visibility = View.VISIBLE }) }
        tvContinue.setOnClickListener { showLoading() }
        // Assigned last in onCreate; onActivityResult relies on this lateinit field already being
        // set.
        countDownTimer = ContinueCountdownTimer(this, 5000, 1000)
    }

    /**
     * Starts the room session with the server; its answer goes on to requestRoom. Offline, only
     * onFailure runs.
     */
    fun checkSession(onFailure: () -> Unit) {
        if (!BaseUtils.isConnected) {
            onFailure()
            return
        }
        tvConnecting.visibility = View.VISIBLE
        // The request runs on the io scheduler and is observed on the main thread, so the
        // consumers can touch views; the subscription is kept in disposable.
        disposable = api.requestTimeStamp()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(EncryptDataConsumer(this), ConnectingFailureConsumer(this))
    }

    /** Continue: the interstitial when one is due, else the make-call card at once. */
    fun showLoading() {
        // Both conditions must hold, so an offline device skips the interstitial even when one is
        // due.
        if (AdHelper.shouldShowAd() && BaseUtils.isConnected) {
            loadingDialog.show()
            InterstitialAd.load(this, getString(R.string.admob_interstial_id), AdHelper.buildAdRequest(), ConnectingInterstitialAdListener(this))
        } else {
            cvMakeCall.visibility = View.VISIBLE
            cvContinue.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun logResponseFailure(activity: ConnectingActivity, t: Throwable?) {
            Log.e("Tag", "onResponseFailure=>${t?.message}")
        }

        @JvmStatic
        fun handleEncryptedResponse(activity: ConnectingActivity, encryptData: EncryptData, code: Int) {
            val decryptData = AppEncrypt().b(encryptData.vData)
            if (code == 100) {
                val timeStamp = activity.gson?.fromJson(decryptData, TimeStamp::class.java)
                timeStamp?.apply {
                    // Falls back to "male" when no KEY_GENER value is stored.
                    vGender = activity.prefs.getString("KEY_GENER", "male")
                    vAndroidId = Settings.Secure.getString(
                        activity.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    vEmailId = ""

                    // The TimeStamp, with its fields now overwritten, is serialized and encrypted
                    // with AppEncrypt.c before it is sent.
                    val data = AppEncrypt().c(activity.gson?.toJson(this))
                    activity.disposable = activity.api.requestRoom(data)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(EncryptDataRetryConsumer(activity), ConnectingErrorConsumer(activity))
                }
            } else if (code == 101) {
                activity.tvConnecting.visibility = View.GONE
                // The whole decrypted string is passed as the room id extra.
                val intent = activity.intentFor<ConnectActivity>("com.ixbevia.video.chat.hot.girls.all.apprtc.ROOMID" to decryptData)
                activity.startActivityForResult(intent, 1001)
            }
        }
    }
}
