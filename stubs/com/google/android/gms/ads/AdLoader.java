// Stand-in for the Google Mobile Ads SDK's AdLoader (native ads), which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder b;
    private boolean loading;

    AdLoader(Builder b) { this.b = b; }

    /** True from loadAd until its answer is delivered. */
    public boolean isLoading() { return loading; }

    /**
     * Unlike the SDK, ignores the request and ad unit ID and answers with a fixed placeholder ad,
     * or error 2 when offline at call time.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        final boolean online = StandIn.online(b.context);
        StandIn.post(() -> {
            loading = false;
            if (online) {
                if (b.nativeListener != null) b.nativeListener.onNativeAdLoaded(StandIn.nativeAd());
            } else if (b.adListener != null) {
                b.adListener.onAdFailedToLoad(StandIn.offline());
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }
}
