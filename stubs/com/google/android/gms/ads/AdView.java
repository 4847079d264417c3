// Stand-in for the Google Mobile Ads SDK's AdView (banner), which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) { super(context); }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    /** Shows a placeholder "Ad" banner of the ad size once answered, if the device has a network. */
    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null)
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        final boolean online = StandIn.online(getContext());
        StandIn.post(() -> {
            if (!online) {
                // Offline gives only a log line; the SDK reports the failure to the view's
                // AdListener.
                Log.w("Ads", "Banner " + adUnitId + " failed: " + StandIn.offline());
                return;
            }
            float d = getResources().getDisplayMetrics().density;
            TextView t = new TextView(getContext());
            t.setText("Ad");
            t.setGravity(Gravity.CENTER);
            t.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(t, new LayoutParams(Math.round(adSize.getWidth() * d), Math.round(adSize.getHeight() * d), Gravity.CENTER));
        });
    }
}
