/*
 * Adds a row holding a single button, and clicking it reports the row to OnClickListener. The row
 * carries no data of its own.
 */
package com.draronex.cyvifen.presentation.main.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.databinding.ItemMainShowCompletedBinding

class ShowCompletedDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<ShowCompletedDelegate.Item, Any, ShowCompletedDelegate.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemMainShowCompletedBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        with(holder) {
            // Only the button is clickable here, not the whole row, and the listener is set again
            // on each bind, so it reads this holder's current position.
            btnShowCompleted.setOnClickListener {
                listener.onItemClick(item, bindingAdapterPosition)
            }
        }
    }

    class ViewHolder(binding: ItemMainShowCompletedBinding) : RecyclerView.ViewHolder(binding.root) {
        val btnShowCompleted: MaterialButton = binding.btnShowCompleted
    }

    /**
     * A singleton marker, so every show-completed row is this same Item and isForViewType's type
     * check matches exactly this object.
     */
    object Item

    interface OnClickListener {
        fun onItemClick(item: Item, position: Int)
    }

}
