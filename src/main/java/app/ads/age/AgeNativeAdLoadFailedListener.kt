/*
 * When the age screen's native ad fails, logs one fixed error line under the MainActivity tag;
 * adError is not read.
 */
package app.ads.age

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AgeNativeAdLoadFailedListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.")
    }
}
