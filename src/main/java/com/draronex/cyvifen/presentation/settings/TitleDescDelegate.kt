/*
 * Renders settings rows that show a title and a description taken from string resources, and
 * passes taps on a row to a listener. The delegate claims any list entry that is an Item and
 * inflates the row binding. When a row is bound, it resolves both resource ids through the
 * supplied context and attaches a single-click handler that returns the item and its id.
 */
package com.draronex.cyvifen.presentation.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.base.extensions.onSingleClick
import com.draronex.cyvifen.databinding.ItemSettingsTitleDescBinding

class TitleDescDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<TitleDescDelegate.Item, Any, TitleDescDelegate.ViewHolder>() {
    /**
     * The row is chosen only by type, so every Item in a mixed list is shown here whatever its id.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    data class Item(
        val id: TitleDescId,
        val titleRes: Int,
        val descriptionRes: Int
    )

    class ViewHolder(
        binding: ItemSettingsTitleDescBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
        val tvDescription: TextView = binding.tvDescription
    }

    interface OnClickListener {
        fun onItemClick(
            item: Item,
            id: TitleDescId
        )
    }

    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemSettingsTitleDescBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        // titleRes and descriptionRes must be valid string resource ids, because getString throws
        // when it cannot find the id.
        holder.tvTitle.text = context.getString(item.titleRes)
        holder.tvDescription.text = context.getString(item.descriptionRes)

        // The handler is replaced on every bind, so a recycled row reports the item bound to it
        // now and not an earlier one.
        holder.itemView.onSingleClick {
            listener.onItemClick(item, item.id)
        }
    }
}
