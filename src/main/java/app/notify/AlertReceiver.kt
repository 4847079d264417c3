/*
 * Turns a reminder broadcast into a notification: it makes sure the channel exists, builds a tap
 * action that starts the splash screen, and posts the message text carried in the intent's
 * ARG_MESSAGE extra.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity
import com.night.video.chat.random.hot.girls.R

/** Receives the chat reminder and posts its ARG_MESSAGE as a notification that opens the app. */
class AlertReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; creating a channel with an id that already exists
        // does not add a second one, so this runs on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val open = PendingIntent.getActivity(context, 0, Intent(context, SplashActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(intent.getStringExtra("ARG_MESSAGE"))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The fixed id 1 means a later reminder replaces one still shown instead of adding
        // another.
        manager.notify(1, notification)
    }

    companion object {
        const val CHANNEL = "chat"
    }
}
