/*
 * Draws the plain title rows of the settings list, such as the restore-purchases row, and forwards
 * taps to a listener. As an AdapterDelegates delegate it claims list elements that are Item and
 * inflates the title layout for each new holder. On bind it resolves titleRes through the context
 * and sets a click handler that sends the item with its TitleId.
 */
package com.draronex.cyvifen.presentation.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.base.extensions.onSingleClick
import com.draronex.cyvifen.databinding.ItemSettingsTitleBinding

class TitleDelegate(
    private val context: Context,
    private val listener: OnClickListener,
) : AbsListItemAdapterDelegate<TitleDelegate.Item, Any, TitleDelegate.ViewHolder>() {

    interface OnClickListener {
        fun onItemClick(item: Item, id: TitleId)
    }

    class ViewHolder(binding: ItemSettingsTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
    }

    data class Item(
        val id: TitleId,
        @StringRes val titleRes: Int,
    )

    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemSettingsTitleBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        // Resolved on every bind, so a reused holder shows the string for the current item's
        // resource id.
        holder.tvTitle.text = context.getString(item.titleRes)

        holder.itemView.onSingleClick {
            listener.onItemClick(item, item.id)
        }
    }

}
