/*
 * Keeps one app open ad cached and shows it each time the app process comes to the foreground. The
 * constructor registers the instance for both per-activity callbacks and process lifecycle events.
 * The activity callbacks track which activity an ad would be shown on, while the process start
 * event decides whether to show or load. Loading fills the shared ad field asynchronously, and
 * showing clears it and starts the next load.
 */
package com.ixbevia.video.chat.hot.girls.all.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.night.video.chat.random.hot.girls.R;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Loads and shows app open ads. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * The cached ad. Null means none is ready, which both loadAd and onStart check.
     */
    public AppOpenAd appOpenAd = null;

    /**
     * The activity an ad is shown on. It is set on start or resume and cleared on destroy.
     */
    public Activity currentActivity;

    public static boolean isShowingAd = false;

    public final Application application;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Each instance registers itself with the application and the process lifecycle, so one
     * instance receives all callbacks.
     */
    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad
     */
    public void loadAd() {
        // Skips the request while an ad is already cached, so at most one ad is held.
        if (appOpenAd != null) {
            return;
        }

        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        String mOpenId = application.getString(R.string.admob_open_id);

        // A new callback is made on each load, and it stores the delivered ad to show on the next
        // start.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        };

        // The load is asynchronous. appOpenAd stays null until onAdLoaded runs.
        AppOpenAd.load(application, mOpenId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying any activity clears the reference until the next start or resume.
        currentActivity = null;
    }

    /**
     * Fires when the process moves to the foreground, not for each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if ((isShowingAd) || appOpenAd == null) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppOpenManager", "Will show ad.");
            appOpenAd.show(currentActivity);
            // An app open ad shows once: it is dropped and the next one is loaded in its place.
            appOpenAd = null;
            loadAd();
        }

        Log.d("AppOpenManager", "onStart");
    }
}
