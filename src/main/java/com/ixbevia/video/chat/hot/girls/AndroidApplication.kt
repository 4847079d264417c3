/*
 * Sets up process-wide state when the application starts. It initialises analytics and the ads
 * SDK, publishes a weak context reference and a base URL through shared holders, and builds a
 * preferences manager keyed by the app name. The static instance is assigned first, so anything
 * run later in onCreate can already reach getInstance().
 */
package com.ixbevia.video.chat.hot.girls

import android.app.Application
import app.notify.ContextHolder
import app.notify.StringHolder
import app.prefs.PrefsManager
import com.ixbevia.video.chat.hot.girls.all.utils.AppOpenManager
import com.encrypt.utility.AppEncrypt
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.night.video.chat.random.hot.girls.R
import java.lang.ref.WeakReference

class AndroidApplication : Application() {

    private lateinit var appPreferencesHelper: PrefsManager

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has assigned the
     * manager.
     */
    fun getAppPreferencesHelper(): PrefsManager {
        return appPreferencesHelper
    }

    override fun onCreate() {
        super.onCreate()

        mInstance = this
        FirebaseAnalytics.getInstance(this)
        MobileAds.initialize(this, object : OnInitializationCompleteListener{
            override fun onInitializationComplete(status: InitializationStatus) {
                // Nothing to do once the ads SDK is ready.
            }
        })

        AppOpenManager(this)
        ContextHolder.contextRef = WeakReference(this)
        StringHolder.baseUrl = AppEncrypt().getBRL()
        // The app name string resource is passed to PrefsManager as its alias.
        val seedAlias=getString(R.string.app_name)
        appPreferencesHelper = PrefsManager(this, seedAlias)

    }

    companion object {

        /**
         * Assigned only in onCreate; reading it before then throws.
         */
        lateinit var mInstance: AndroidApplication
            private set

        @Synchronized
        fun getInstance(): AndroidApplication {
            return mInstance
        }

    }
}
