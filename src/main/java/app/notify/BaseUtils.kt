package app.notify

import android.content.Context
import android.net.ConnectivityManager

object BaseUtils {
    /** Whether the device has a network, asked through the context the application stored. */
    val isConnected: Boolean
        get() {
            // False when no context was stored or it has been collected.
            val context = ContextHolder.contextRef?.get() ?: return false
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnectedOrConnecting == true
        }
}
