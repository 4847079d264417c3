// Stand-in for the Google Mobile Ads SDK's MobileAds, which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        StandIn.post(() -> {
            // Status carries no adapter states.
            if (listener != null) listener.onInitializationComplete(new InitializationStatus() {});
        });
    }
}
