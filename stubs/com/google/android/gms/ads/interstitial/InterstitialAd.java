// Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;

public abstract class InterstitialAd {
    /** Answers on the main looper: a placeholder ad if the device still has a network then, else an error. */
    public static void load(final Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        // Unit ID and request are ignored, unlike the SDK.
        StandIn.post(() -> {
            if (StandIn.online(context)) callback.onAdLoaded(new InterstitialAd() {});
            else callback.onAdFailedToLoad(StandIn.offline());
        });
    }

    /** Puts up nothing; only records the showing in the log. */
    public void show(Activity activity) {
        Log.i("Ads", "Interstitial shown over " + activity);
    }
}
