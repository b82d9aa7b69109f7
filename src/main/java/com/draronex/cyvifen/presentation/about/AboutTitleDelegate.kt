/*
 * Renders AboutTitleType rows as a single text line and reports taps back to the owner.
 * isForViewType claims only this class's Item, onCreateViewHolder inflates one row binding per
 * holder, and onBindViewHolder maps the type to a string resource and attaches the click handler.
 * The when over AboutTitleType is used as an expression and so must be exhaustive, which means any
 * new enum value needs its own string mapping here before the code compiles.
 */
package com.draronex.cyvifen.presentation.about

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.onSingleClick
import com.draronex.cyvifen.databinding.ItemAboutTitleBinding

class AboutTitleDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<AboutTitleDelegate.Item, Any, AboutTitleDelegate.ViewHolder>() {

    /**
     * Built once from the constructor context and reused for every holder this delegate creates.
     */
    private val layoutInflater = LayoutInflater.from(context)

    class Item(
        val type: AboutTitleType
    )

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is AboutTitleDelegate.Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemAboutTitleBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(
        item: AboutTitleDelegate.Item,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        with(holder) {
            tvTitle.text = context.getString(
                when (item.type) {
                    AboutTitleType.RATE -> R.string.about_rate

                    AboutTitleType.SHARE -> R.string.about_share

                    AboutTitleType.WRITE_TO_US -> R.string.about_write_to_us
                }
            )
            // Set again on every bind so that a recycled holder reports the item it now shows, not
            // one bound earlier.
            itemView.onSingleClick { listener.onItemClick(item) }
        }
    }

    class ViewHolder(binding: ItemAboutTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
    }

    interface OnClickListener {

        fun onItemClick(item: Item)

    }
}
