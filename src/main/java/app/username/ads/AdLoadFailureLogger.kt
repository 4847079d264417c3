package app.username.ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadFailureLogger : AdListener() {
    /**
     * Only logs under the MainActivity tag. adError is never inspected.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.")
    }
}
