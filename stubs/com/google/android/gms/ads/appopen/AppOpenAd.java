// Stand-in for the Google Mobile Ads SDK's AppOpenAd, which no registry here serves.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandIn;

public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    /** Answers on the main looper: a placeholder ad while the device has a network, else an error. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, final AppOpenAdLoadCallback callback) {
        // Unit ID, request and orientation are ignored, unlike the SDK's load.
        final boolean online = StandIn.online(context);
        StandIn.post(() -> {
            if (online) callback.onAdLoaded(new AppOpenAd() {});
            else callback.onAdFailedToLoad(StandIn.offline());
        });
    }

    /** Puts up nothing; only records the showing in the log. */
    public void show(Activity activity) {
        Log.i("Ads", "App open ad shown over " + activity);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}

        public void onAdFailedToLoad(LoadAdError error) {}
    }
}
