/*
 * AdListener for native ads that only writes an error-level log entry when a load fails and leaves
 * the screen unchanged.
 */
package app.start.callback

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class StartNativeAdFailedListener: AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e(
            "MainActivity",
            "The previous native ad failed to load. Attempting to"
                    + " load another."
        )
    }
}
