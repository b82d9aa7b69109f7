/*
 * Renders AboutTitleDescType rows as a title with a description below it and passes taps to the
 * owning listener. It claims only its own Item class, inflates the two-line binding once per
 * holder, and fills both text views by type on each bind. For VERSION, the description is a fixed
 * literal written in this file rather than a value read at runtime.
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
import com.draronex.cyvifen.databinding.ItemAboutTitleDescBinding

class AboutTitleDescDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<AboutTitleDescDelegate.Item, Any, AboutTitleDescDelegate.ViewHolder>() {

    /**
     * Created once from the constructor context and shared by every holder.
     */
    private val layoutInflater = LayoutInflater.from(context)

    class Item(
        val type: AboutTitleDescType
    )

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is AboutTitleDescDelegate.Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemAboutTitleDescBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(
        item: AboutTitleDescDelegate.Item,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        with(holder) {
            when(item.type) {
                AboutTitleDescType.VERSION -> {
                    tvTitle.text = context.getString(R.string.about_version)
                    tvDescription.text = "1.0.6"
                }
            }
            // Set again on every bind so that a recycled holder reports its current item rather
            // than an earlier one.
            itemView.onSingleClick { listener.onItemClick(item) }
        }
    }

    /**
     * Keeps both text views as fields, so each bind reaches them without looking them up again.
     */
    class ViewHolder(binding: ItemAboutTitleDescBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
        val tvDescription: TextView = binding.tvDescription
    }

    interface OnClickListener {

        fun onItemClick(item: Item)

    }
}
