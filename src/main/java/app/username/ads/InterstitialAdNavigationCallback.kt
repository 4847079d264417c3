package app.username.ads

import android.os.Handler
import com.ixbevia.video.chat.hot.girls.ui.age.AgeActivity
import com.ixbevia.video.chat.hot.girls.ui.username.UserNameActivity
import i.c.b.b.a.l_2
import i.c.b.b.a.z.a
import i.c.b.b.a.z.b

class InterstitialAdNavigationCallback(
    val activity: UserNameActivity
) : b() {

    override fun b(mInterstitialAd: a) {
        activity.interstitialAd = mInterstitialAd
        // Navigation starts at once, and the dismiss runs 500 ms later.
        Handler().postDelayed(AdDismissRunnable(this), 500)
        navigate()
    }

    override fun a(adError: l_2) {
        // Failure clears the stored ad, and the user still moves on to AgeActivity.
        activity.interstitialAd = null
        navigate()
    }

    private fun navigate() {
        o.a.a.b.a.b(activity, AgeActivity::class.java, arrayOf<l.Pair<String, Any?>>())
    }

}
