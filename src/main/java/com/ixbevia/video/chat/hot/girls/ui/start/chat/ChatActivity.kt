/*
 * Shows a chat with the user passed as ARG_USER, with their name and avatar in the header and
 * messages listed through ChatMessageAdapter. Sending adds the typed text as a message, clears the
 * field, sets the subtitle to "typing..." and starts ChatTypingTimer, which holds this activity. A
 * Resource is read from the KEY_RESOURCE preference, and its chatMessage text is split into
 * listMessage. On the very first visit, a one-shot alarm is set so that AlertReceiver gets a
 * message naming this user 30 minutes later.
 */
package com.ixbevia.video.chat.hot.girls.ui.start.chat

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.start.chat.ChatMessageAdapter
import app.start.chat.ChatTypingTimer
import com.ixbevia.video.chat.hot.girls.AndroidApplication
import com.ixbevia.video.chat.hot.girls.all.network.model.ChatUserModel
import com.ixbevia.video.chat.hot.girls.all.network.model.MessageModel
import com.ixbevia.video.chat.hot.girls.all.network.model.Resource
import app.notify.AlertReceiver
import com.encrypt.utility.AppEncrypt
import com.google.gson.Gson
import com.night.video.chat.random.hot.girls.R
import com.squareup.picasso.Picasso
import dmax.dialog.SpotsDialog
import kotlinx.android.synthetic.main.activity_chat.*
import java.util.Calendar

class ChatActivity : BaseActivity(), View.OnClickListener {
    /**
     * Filled in onCreate by splitting Resource.chatMessage on commas: "hi,hello" gives ["hi",
     * "hello"], and an empty string gives a single empty entry.
     */
    lateinit var listMessage: List<String>
    lateinit var chatListAdapter: ChatMessageAdapter
    lateinit var chatUserModel: ChatUserModel
    var counter = 0
    lateinit var countDownTimer: CountDownTimer
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(R.layout.activity_chat)

        // The cast throws if the extra is absent or of another type, so callers must put a
        // ChatUserModel under ARG_USER.
        chatUserModel = intent.getSerializableExtra("ARG_USER") as ChatUserModel
        loadingDialog = SpotsDialog.Builder().setContext(this).setTheme(R.style.Custom).build()
        ivBack.setOnClickListener(this)
        ivSend.setOnClickListener(this)
        tvTitle.text = chatUserModel.vName
        // A blank image URL skips Picasso and leaves the avatar view as the layout defines it.
        if (chatUserModel.vImage.isNotBlank()) {
            Picasso.get().load(chatUserModel.vImage).into(ivAvatar)
        }
        chatListAdapter = ChatMessageAdapter(R.layout.item_chat, this)
        val layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL, false
            )
        rvChat.setLayoutManager(layoutManager)
        rvChat.setAdapter(chatListAdapter)

        // Starts as a default Resource, so listMessage is still filled when nothing is stored.
        var resource =
            Resource()
        val cipher = AppEncrypt()
        var content =
            AndroidApplication.getInstance().getAppPreferencesHelper().getString("KEY_RESOURCE", "")
        // The stored value goes through AppEncrypt's b before parsing; a blank result keeps the
        // default Resource.
        content = cipher.b(content)
        if (content.isNotBlank()) {
            resource =
                Gson().fromJson(
                    content,
                    Resource::class.java
                )
        }
        listMessage = resource.chatMessage.split(",")

        countDownTimer = ChatTypingTimer(this, 3000, 1000)

        // One-time reminder broadcast, scheduled 30 minutes ahead on the first visit
        if (!prefs.getBoolean("KEY_ALERT_SET")) {
            // The flag is saved before the alarm is built, so this block runs at most once even if
            // a later step throws.
            prefs.putBoolean("KEY_ALERT_SET", true)
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(this, AlertReceiver::class.java)
            intent.putExtra("ARG_MESSAGE", "${chatUserModel.vName} send you message.")
            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.MINUTE, 30)


            // The request code is the trigger time cut down to an Int, so alarms set at different
            // times get different codes; FLAG_ONE_SHOT lets this PendingIntent be sent only once.
            val pendingInte: PendingIntent = PendingIntent.getBroadcast(
                this, calendar.timeInMillis.toInt(), intent, PendingIntent.FLAG_ONE_SHOT
            )

            // RTC_WAKEUP with an exact time wakes the device at the wall-clock moment 30 minutes
            // from now.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingInte)

        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.ivSend -> {
                // Input that is empty after trimming is ignored; the trimmed text becomes a
                // MessageModel with true as its second argument.
                if (!etMessage.text.toString().trim().isBlank()) {
                    val messageModel =
                        MessageModel(
                            etMessage.text.toString().trim(), true
                        )
                    chatListAdapter.addItem(messageModel)
                    etMessage.setText("")
                    tvSubTitle.text = "typing..."
                    // Index itemCount - 1 is the message just added, so the list scrolls to show
                    // it.
                    rvChat.scrollToPosition(chatListAdapter.itemCount - 1)
                    countDownTimer.start()
                }
            }
        }
    }


}
