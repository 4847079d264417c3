/*
 * Decides at launch whether to resync content from the server and then moves on to MainActivity.
 * onCreate compares the stored sync time and app version with the current ones and, when a sync is
 * due, requests a timestamp. The companion handlers take the activity as a parameter and use its
 * gson, api, prefs and disposable. A full sync passes through handleResponse twice. Status 100
 * decrypts the timestamp and sends the data request. Status 101 saves the payload, time, ad
 * settings and version, then either prompts for an update or opens MainActivity.
 * handleResponseFailure always opens MainActivity.
 */
package com.ixbevia.video.chat.hot.girls.ui.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AlertDialog
import app.splash.callback.SplashTimeStampConsumer
import app.splash.callback.SplashDataConsumer
import app.splash.callback.SplashTimeStampErrorConsumer
import app.splash.callback.SplashErrorConsumer
import app.base.BaseActivity
import com.ixbevia.video.chat.hot.girls.all.network.model.EncryptData
import com.ixbevia.video.chat.hot.girls.all.network.model.TimeStamp
import com.ixbevia.video.chat.hot.girls.ui.main.MainActivity
import com.encrypt.utility.AppEncrypt
import com.google.gson.Gson
import com.night.video.chat.random.hot.girls.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.startActivity
import java.util.Calendar
import java.util.Locale

class SplashActivity : BaseActivity() {

    /* Methods. */
    /* Create activity. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        gson = Gson()

        // The default of 1 means a first launch counts as decades old, so it always syncs; a
        // stored 2 forces a sync through the check below.
        val oldTime = prefs.getLong("KEY_TIME", 1)
        val versionName = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace(); "1.0"
        }
        // The "1.0" default matches the fallback version name, so an unreadable version and no
        // prior sync do not force a sync by themselves.
        val syncVersionName = prefs.getString("KEY_SYNC_VERSION", "1.0")
        val currentTime = Calendar.getInstance(Locale.ENGLISH).timeInMillis
        val duration = currentTime - oldTime
        // Integer division rounds down: 259,200,000 ms gives 3 days and triggers a sync, while 2
        // days and 23 hours gives 2 and does not.
        val days = duration / (1000L * 60 * 60 * 24)

        // A stored time of 2, data more than two days old, or a new app version syncs the content
        // from the server, which ends on MainActivity whatever it answers. Otherwise the splash
        // stays up for 2000 ms and opens MainActivity.
        if ((oldTime == 2L || days > 2) || versionName != syncVersionName) {
            // The subscription is kept in disposable; handleResponse later overwrites it with the
            // data request.
            disposable = api.requestTimeStamp()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(SplashTimeStampConsumer(this), SplashTimeStampErrorConsumer(this))
        } else {
            // Handler() with no argument binds to the current thread's looper, which is the main
            // thread inside onCreate.
            Handler().postDelayed({
                startActivity<MainActivity>()
                finish()
            }, 2000)
        }
    }

    companion object {
        fun handleResponse(activity: SplashActivity, encryptData: EncryptData, status: Int) {
            // A status other than 100 or 101 does nothing, so the splash stays on screen.
            if (status == 100) {

                val responseDecrypt = AppEncrypt().b(encryptData.vData)
                // A null gson or a failed parse gives null, and then no follow-up request is
                // sent.
                val requestStamp = activity.gson?.fromJson(responseDecrypt, TimeStamp::class.java)

                if (requestStamp != null) {
                    // Both ids are set on the parsed stamp before it is turned back into JSON and
                    // encrypted as the body of the data request.
                    requestStamp.iVideoId = "1"
                    requestStamp.iAppId = "2"

                    // This replaces the timestamp subscription held in disposable.
                    activity.disposable = activity.api.requestData(AppEncrypt().c(activity.gson?.toJson(requestStamp)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(SplashDataConsumer(activity), SplashErrorConsumer(activity))
                }
            } else if (status == 101) {

                // The three strings are stored exactly as the server sent them.
                activity.prefs.putString("KEY_DATA", encryptData.vData)
                activity.prefs.putString("KEY_RESOURCE", encryptData.vResource)
                activity.prefs.putString("KEY_RANDOM_ID", encryptData.vRandomId)

                val currentTime = Calendar.getInstance(Locale.ENGLISH).timeInMillis
                // Refreshing this time makes later launches within two days skip the sync unless
                // the app version changes.
                activity.prefs.putLong("KEY_TIME", currentTime)

                activity.prefs.putBoolean("KEY_IS_ADMOB", encryptData.isAdMob)
                val adsInterval = encryptData.iAdsInterval
                activity.prefs.putInt("KEY_AD_INTERVAL", adsInterval)

                val versionName = try {
                    activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace(); "1.0"
                }
                // Saving the installed version keeps onCreate's version check equal until the app
                // is updated.
                activity.prefs.putString("KEY_SYNC_VERSION", versionName)

                val versionCode = try {
                    activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace(); 1
                }

                // Any mismatch shows the prompt, whether the server's number is higher or lower:
                // installed 5 against server 6 shows it, while 6 against 6 goes straight to
                // MainActivity.
                if (versionCode != encryptData.iNightAppVersion) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("New Update").setMessage("Please update app for better experience.").setCancelable(true)
                            .setPositiveButton("Update") { dialog, _ ->
                                try {
                                    // The store's market scheme is tried first; if no app handles
                                    // it, the same page opens as a web URL.
                                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
                                } catch (anfe: ActivityNotFoundException) {
                                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")))
                                }

                                // Choosing Update closes the splash without opening MainActivity.
                                activity.finish()
                                dialog.dismiss()
                            }
                            .setNegativeButton("Not Now") { dialog, _ ->
                                dialog.dismiss()
                                activity.startActivity<MainActivity>()
                                activity.finish()
                            }

                    builder.create().show()
                } else {
                    activity.startActivity<MainActivity>()
                    activity.finish()
                }
            }
        }

        /**
         * Used for errors in either request; the app continues to MainActivity with whatever was
         * stored by an earlier sync.
         */
        fun handleResponseFailure(activity: SplashActivity, e: Throwable?) {
            Log.e("Tag", "onResponseFailure=>${e?.message}")
            activity.startActivity<MainActivity>()
            activity.finish()
        }

        const val DEFAULT_CODE = 0
    }
}
