// Helper for the Google Mobile Ads stand-ins (no registry here serves that SDK): network check, main-looper answers, placeholder native ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

public final class StandIn {
    private StandIn() {}

    /** True while the device has a connected network; false without one or without the permission to ask. */
    @SuppressWarnings("deprecation")
    public static boolean online(Context c) {
        try {
            NetworkInfo n = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return n != null && n.isConnected();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static LoadAdError offline() {
        return new LoadAdError(2, "Network error: the device has no network");
    }

    public static NativeAd nativeAd() {
        final Drawable icon = new ColorDrawable(0xFF3F51B5);
        return new NativeAd() {
            public String getHeadline() { return "Test ad"; }
            public String getBody() { return "A placeholder ad from the ads stand-in."; }
            public String getCallToAction() { return "Open"; }
            public Image getIcon() {
                return new Image() {
                    public Drawable getDrawable() { return icon; }
                };
            }
            public String getPrice() { return "Free"; }
            public Double getStarRating() { return 4.5; }
            public String getStore() { return "Store"; }
            public String getAdvertiser() { return "Test advertiser"; }
        };
    }
}
