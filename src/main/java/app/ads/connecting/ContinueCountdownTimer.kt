/*
 * Counts down on the connecting screen, writing the whole seconds left into tvCounter. When time
 * runs out, it replaces tvTitle and tvCounter with tvContinue.
 */
package app.ads.connecting

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.ixbevia.video.chat.hot.girls.ui.connecting.ConnectingActivity
import com.night.video.chat.random.hot.girls.R

class ContinueCountdownTimer(val activity: ConnectingActivity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        activity.findViewById<TextView>(R.id.tvContinue).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        activity.findViewById<TextView>(R.id.tvCounter).visibility = View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2999 ms left shows 2.
        activity.findViewById<TextView>(R.id.tvCounter).setText("${millisUntilFinished / 1000}")
    }
}
