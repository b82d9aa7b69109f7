/*
 * Renders settings rows that show a single localized title and report taps, as one delegate in an
 * AdapterDelegates-based RecyclerView adapter over a List<Any>. The adapter calls isForViewType to
 * find which rows are Item instances. It calls onCreateViewHolder to inflate the row layout, then
 * onBindViewHolder to fill the title text and attach a click handler. That handler passes the
 * tapped item and its TitleChevronId to the listener.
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
import com.draronex.cyvifen.databinding.ItemSettingsTitleChevronBinding

class TitleChevronDelegate(
    private val context: Context,
    private val listener: OnClickListener,
) : AbsListItemAdapterDelegate<TitleChevronDelegate.Item, Any, TitleChevronDelegate.ViewHolder>() {

    interface OnClickListener {
        fun onItemClick(item: Item, id: TitleChevronId)
    }

    class ViewHolder(binding: ItemSettingsTitleChevronBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
    }

    data class Item(
        val id: TitleChevronId,
        @StringRes val titleRes: Int,
    )

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Only Item instances match; other row types in the shared list fall through to other
     * delegates.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemSettingsTitleChevronBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.tvTitle.text = context.getString(item.titleRes)

        holder.itemView.onSingleClick {
            listener.onItemClick(item, item.id)
        }
    }

}
