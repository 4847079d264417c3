/*
 * Reports ad load failures only by writing an error to the log; no retry or other handling
 * follows.
 */
package app.ads.main

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class MainAdListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.")
    }
}
