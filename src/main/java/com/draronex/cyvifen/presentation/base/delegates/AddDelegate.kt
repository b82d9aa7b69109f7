/*
 * Draws list rows that prompt the user to add a goal, a step or a note, inside a RecyclerView
 * whose adapter is built from delegates. The adapter calls isForViewType to pick this delegate for
 * Item elements. It then inflates a row in onCreateViewHolder. onBindViewHolder sets the label
 * from the item's Type and passes taps, with their position, to the listener.
 */
package com.draronex.cyvifen.presentation.base.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.R
import com.draronex.cyvifen.databinding.ItemAddBinding

class AddDelegate(
    private val context: Context,
    private val listener: OnClickListener,
) : AbsListItemAdapterDelegate<AddDelegate.Item, Any, AddDelegate.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    data class Item(
        val type: Type,
    )

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int,
    ): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemAddBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: Item,
        holder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // This when covers every Type, so a new Type constant will not compile until it is given a
        // label here.
        holder.tvText.text = when (item.type) {
            Type.GOAL -> context.getString(R.string.add_goal)
            Type.STEP -> context.getString(R.string.add_step)
            Type.NOTE -> context.getString(R.string.add_note)
        }

        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is read when the tap happens, not when the row is bound, so
            // it gives the row's current position, or NO_POSITION if the row is no longer bound.
            listener.onItemClick(item, holder.bindingAdapterPosition)
        }
    }

    interface OnClickListener {
        fun onItemClick(item: Item, position: Int)
    }

    class ViewHolder(binding: ItemAddBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvText: TextView = binding.tvText
    }

    enum class Type { GOAL, STEP, NOTE }
}
