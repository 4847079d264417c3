/*
 * Drives ChatActivity through its views: it sends text, lets the typing delay pass on the main
 * looper, and reads back the rows and the subtitle. Replies come from the content synced first, in
 * order, with the last one repeated once they run out. The reminder test reads the alarm that the
 * first visit schedules and fires its saved intent at AlertReceiver by hand.
 */
package com.ixbevia.video.chat.hot.girls

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.notify.AlertReceiver
import com.ixbevia.video.chat.hot.girls.all.network.model.ChatUserModel
import com.ixbevia.video.chat.hot.girls.ui.splash.SplashActivity
import com.ixbevia.video.chat.hot.girls.ui.start.chat.ChatActivity
import com.night.video.chat.random.hot.girls.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ChatTest : AppTestBase() {
    /**
     * Each call launches a fresh activity for the same user, which lets the reminder test visit
     * the chat twice.
     */
    private fun openChat() =
        launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("ARG_USER", ChatUserModel("Anna", "")))

    private fun ChatActivity.send(text: String) {
        findViewById<EditText>(R.id.etMessage).setText(text)
        findViewById<View>(R.id.ivSend).performClick()
    }

    private fun ChatActivity.subTitle() = findViewById<TextView>(R.id.tvSubTitle).text.toString()

    /** The rows rvChat shows, each as "sent: text" or "received: text", from the visible views. */
    private fun ChatActivity.rows(): List<String> {
        // Idles the looper first so pending adapter updates are laid out before the children are
        // read; only attached child views are counted, so rows scrolled out of view would not
        // appear.
        shadowOf(Looper.getMainLooper()).idle()
        val list = findViewById<RecyclerView>(R.id.rvChat)
        return (0 until list.childCount).map { i ->
            val sent = list.getChildAt(i).findViewById<TextView>(R.id.tvMessageSend)
            val received = list.getChildAt(i).findViewById<TextView>(R.id.tvMessageReceived)
            // Each row must show exactly one of its two bubbles; the != between the two visibility
            // tests acts as a boolean exclusive or.
            assertTrue(sent.visibility == View.VISIBLE != (received.visibility == View.VISIBLE))
            if (sent.visibility == View.VISIBLE) "sent: ${sent.text}" else "received: ${received.text}"
        }
    }

    /**
     * Three seconds of virtual time run any delayed work due within them; no real time passes.
     */
    private fun typingTimeRuns() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))

    @Test
    fun sentMessageShowsTypingThenTheFirstSyncedReply() {
        syncContent()
        val chat = openChat()
        chat.send("  Hello  ")
        assertEquals(listOf("sent: Hello"), chat.rows())
        assertEquals("", chat.findViewById<EditText>(R.id.etMessage).text.toString())
        assertEquals("typing...", chat.subTitle())

        typingTimeRuns()
        assertEquals(listOf("sent: Hello", "received: Hi there!"), chat.rows())
        assertEquals("Online", chat.subTitle())
    }

    @Test
    fun blankMessageIsIgnored() {
        syncContent()
        val chat = openChat()
        chat.send("   ")
        // Time runs anyway, to show that no delayed reply was queued for the blank text.
        typingTimeRuns()
        assertEquals(emptyList<String>(), chat.rows())
        assertEquals("Online", chat.subTitle())
    }

    @Test
    fun sendingPastTheListsEndRepeatsTheLastReply() {
        syncContent()
        val chat = openChat()
        // Five sends against four synced replies, so the fifth send gets the fourth reply again.
        repeat(5) {
            chat.send("message $it")
            typingTimeRuns()
        }
        assertEquals(
            listOf("Hi there!", "How are you?", "Where are you from?", "Nice to meet you", "Nice to meet you"),
            chat.chatListAdapter.items.filter { !it.isSend }.map { it.vMessage },
        )
    }

    @Test
    fun firstVisitSchedulesOneReminderThatPostsANotificationOpeningTheApp() {
        openChat()
        openChat()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Two visits yield one alarm, so scheduling happens only on the first visit.
        assertEquals(1, alarms.size)
        assertEquals(AlarmManager.RTC_WAKEUP, alarms[0].type)
        // Measured against the clock after scheduling, so the gap lands just under 30 minutes; the
        // lower bound of 29 allows for the time the test takes.
        val ahead = alarms[0].triggerAtTime - System.currentTimeMillis()
        assertTrue(ahead in Duration.ofMinutes(29).toMillis()..Duration.ofMinutes(30).toMillis())

        AlertReceiver().onReceive(app, shadowOf(alarms[0].operation).savedIntent)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        assertEquals("Anna send you message.", notifications[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(notifications[0].contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
    }
}
