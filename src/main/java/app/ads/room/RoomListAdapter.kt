/*
 * Fills each room row with a numbered title and a random online count, and sends every row's
 * clicks to one shared listener.
 */
package app.ads.room

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.base.ListAdapter
import com.night.video.chat.random.hot.girls.R
import kotlin.random.Random

class RoomListAdapter(
    layoutRes: Int,
    private val clickListener: View.OnClickListener
) : ListAdapter<String>(layoutRes), ListAdapter.ItemBinder<String> {

    init {
        // Registers this adapter as the base ListAdapter's own item binder.
        listener = this
    }

    override fun bind(view: View, position: Int, data: String) {
        // A new count is drawn on each bind, from 100 to 499, since the upper bound is exclusive.
        view.findViewById<TextView>(R.id.tvRoomUser).text = "Online - ${Random.nextInt(100, 500)}"
        view.findViewById<TextView>(R.id.tvRoomNumber).text = "Chat Room ${position + 1}"
        // The tag holds the zero-based position so the shared click listener can tell which room
        // was tapped; the title is one-based, so tag 0 shows Chat Room 1.
        view.findViewById<LinearLayout>(R.id.llRoom).tag = position
        view.findViewById<LinearLayout>(R.id.llRoom).setOnClickListener(clickListener)
    }
}
