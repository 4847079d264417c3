package app.username.ads

import android.util.Log
import i.c.b.b.a.c
import i.c.b.b.a.l_2

class AdLoadFailureLogger : c() {
    /**
     * Only logs under the MainActivity tag. errorCode is never inspected.
     */
    override fun c(errorCode: l_2) {
        Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.")
    }
}
