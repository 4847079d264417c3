/*
 * CountDownTimer that fakes a typing delay in ChatActivity. Ticks do nothing; on finish the
 * subtitle reads Online and the next scripted line from listMessage is appended as a received
 * message. The activity's counter advances once per finish.
 */
package app.start.chat

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbevia.video.chat.hot.girls.all.network.model.MessageModel
import com.ixbevia.video.chat.hot.girls.ui.start.chat.ChatActivity
import com.night.video.chat.random.hot.girls.R

class ChatTypingTimer (private val chatActivity: ChatActivity, duration: Long, countInterval: Long): CountDownTimer(duration, countInterval) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        chatActivity.findViewById<AppCompatTextView>(R.id.tvSubTitle).text = "Online"
        // listMessage must not be empty; with size 0 the index is -1 and the lookup throws.
        val messageLastIndex = chatActivity.listMessage.size - 1
        // Once every message has been shown, the last one is repeated.
        var message: String = chatActivity.listMessage[messageLastIndex]
        if(chatActivity.counter < chatActivity.listMessage.size) message = chatActivity.listMessage[chatActivity.counter]
        chatActivity.counter ++
        val messageModel = MessageModel(message, false)
        chatActivity.chatListAdapter.items.add(messageModel)
        // When a filter is active, the message is also added to filteredItems so it appears at
        // once.
        if (chatActivity.chatListAdapter.filterEnabled) chatActivity.chatListAdapter.filteredItems.add(messageModel)
        chatActivity.chatListAdapter.notifyDataSetChanged()
        chatActivity.findViewById<RecyclerView>(R.id.rvChat).scrollToPosition(chatActivity.chatListAdapter.itemCount - 1)
    }
}
