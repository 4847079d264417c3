package com.ixbevia.video.chat.hot.girls.all.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.night.video.chat.random.hot.girls.R;

import h.p.e;
import h.p.h_2;
import h.p.q_2;
import h.p.r;

import i.c.b.b.a.u.a;
import app.jsengine.ah;
import app.jsengine.an;
import app.jsengine.bq;
import app.jsengine.cq;
import app.jsengine.jn;
import app.jsengine.mo;
import app.jsengine.pn;
import app.jsengine.rm;
import app.jsengine.rn;
import app.jsengine.sm;
import app.jsengine.y10;

import java.util.Objects;

/** Loads and shows app open ads. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, h_2 {
    public a appOpenAd = null;

    public Activity currentActivity;

    public static boolean isShowingAd = false;

    public final Application application;

    public a.a_2 loadCallback;

    public AppOpenManager(Application application) {
        this.application = application;
        // Activity callbacks keep currentActivity pointing at the most recently started or resumed
        // activity, which is where the ad is shown.
        application.registerActivityLifecycleCallbacks(this);
        r.s.p.a(this);
    }

    /**
     * Request an ad
     */
    public void loadAd() {
        // Only one ad is held at a time, so a load is skipped while one is already stored.
        if (appOpenAd != null) {
            return;
        }

        bq builder = new bq();
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        cq request = new cq(builder);

        String mOpenId = application.getString(R.string.admob_open_id);

        // A new callback is made on each load, and it stores the delivered object as the ad to
        // show on the next start.
        loadCallback = new a.a_2() {
            @Override
            public void b(Object o) {
                appOpenAd = (a) o;
            }
        };

        Context context = application;
        String adUnitId = mOpenId;
        rm requestFactory = rm.a;

        i.b.a.a.a.a.a.a.s0.a.h(context, "Context cannot be null.");
        i.b.a.a.a.a.a.a.s0.a.h(adUnitId, "adUnitId cannot be null.");

        y10 adCallbackHolder = new y10();

        try {
            sm adSettings = sm.q();
            pn adsService = rn.f.b;
            Objects.requireNonNull(adsService);
            mo adManager = (mo) new jn(
                    adsService,
                    context,
                    adSettings,
                    adUnitId,
                    adCallbackHolder).d(context, false);

            an adOptions = new an(1);

            // If no manager is returned, the options, callback and request are never set, so no ad
            // arrives and appOpenAd stays null.
            if (adManager != null) {
                adManager.h2(adOptions);
                adManager.z0(new ah(loadCallback, adUnitId));
                adManager.W(requestFactory.a(context, request));
            }
        } catch (RemoteException e) {
            i.b.a.a.a.a.a.a.s0.a.K1("#007 Could not call remote method.", e);
        }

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
        currentActivity = null;
    }

    /**
     * Runs on each ON_START event. With no stored ad, or while one is showing, it starts a load
     * instead of showing.
     */
    @q_2(e.a.ON_START)
    public void onStart() {
        if ((isShowingAd) || appOpenAd == null) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppOpenManager", "Will show ad.");
            appOpenAd.a(currentActivity);
        }

        Log.d("AppOpenManager", "onStart");
    }
}
