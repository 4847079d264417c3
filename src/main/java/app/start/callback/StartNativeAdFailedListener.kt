package app.start.callback

import android.util.Log
import i.c.b.b.a.l_2

class StartNativeAdFailedListener: i.c.b.b.a.c() {
    /**
     * Only logs; no retry is made here despite the message text.
     */
    override fun c(errorCode: l_2) {
        Log.e(
            "MainActivity",
            "The previous native ad failed to load. Attempting to"
                    + " load another."
        )
    }
}
