/*
 * Writes an error line to the log under the tag "MainActivity" when an ad fails to load; it takes
 * no other action.
 */
package app.ads.guide

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class GuideAdFailureListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.")
    }
}
