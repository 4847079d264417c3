/*
 * Adapter for chat messages that acts as its own item binder: init sets listener to this, so
 * ListAdapter calls bind for every row. Each row has both a sent and a received text view, and
 * bind shows only one.
 */
package app.start.chat

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.base.ListAdapter
import com.ixbevia.video.chat.hot.girls.all.network.model.MessageModel
import com.night.video.chat.random.hot.girls.R

class ChatMessageAdapter(layoutRes: Int, clickListener: View.OnClickListener) :
    ListAdapter<MessageModel>(layoutRes), ListAdapter.ItemBinder<MessageModel> {
    override fun bind(view: View, position: Int, data: MessageModel) {
        view.findViewById<AppCompatTextView>(R.id.tvMessageReceived).setText(data.vMessage)
        view.findViewById<AppCompatTextView>(R.id.tvMessageSend).setText(data.vMessage)
        // Both views are hidden first because rows are recycled; without this reset, a reused row
        // could show both bubbles.
        view.findViewById<AppCompatTextView>(R.id.tvMessageSend).visibility = View.GONE
        view.findViewById<AppCompatTextView>(R.id.tvMessageReceived).visibility = View.GONE
        if (data.isSend) view.findViewById<AppCompatTextView>(R.id.tvMessageSend).visibility = View.VISIBLE
        else view.findViewById<AppCompatTextView>(R.id.tvMessageReceived).visibility = View.VISIBLE
    }

    init {
        listener = this
    }
}
