/*
 * Holds a generic RecyclerView adapter whose rows all inflate one layout and are filled by an
 * outside ItemBinder. The rows it counts and binds switch between items and filteredItems on
 * filterEnabled, and addData grows both lists together while filtering is on.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over one row layout; the listener binds each row. While filterEnabled is
 * set, the rows shown are filteredItems instead of items.
 */
open class ListAdapter<T>(private val layoutRes: Int) : RecyclerView.Adapter<ListAdapter.Holder>() {
    interface ItemBinder<T> {
        fun bind(view: View, position: Int, data: T)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    var listener: ItemBinder<T>? = null
    val items: MutableList<T> = ArrayList()
    val filteredItems: MutableList<T> = ArrayList()
    var filterEnabled = false

    /**
     * Read anew on every call, so flipping filterEnabled changes the count and rows only when the
     * adapter is next notified; nothing here notifies on the flip itself.
     */
    private val shown get() = if (filterEnabled) filteredItems else items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        listener?.bind(holder.itemView, position, shown[position])
    }

    override fun getItemCount() = shown.size

    fun addItem(item: T) = addData(listOf(item))

    fun addData(data: List<T>) {
        items.addAll(data)
        if (filterEnabled) filteredItems.addAll(data)
        notifyDataSetChanged()
    }
}
