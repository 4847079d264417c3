/*
 * On a native ad failure on the connecting screen, writes one fixed error log line under the
 * MainActivity tag.
 */
package app.ads.connecting

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class ConnectingNativeAdLoadFailedListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.")
    }
}
