/*
 * Supplies a fixed spacer row to a delegate-based RecyclerView adapter. Any list element that is
 * the singleton Item is drawn by this delegate. Its layout is inflated for each view holder and
 * needs no data bound to it.
 */
package com.draronex.cyvifen.presentation.base.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.databinding.ItemDivider24Binding

class Divider24Delegate(private val context: Context) :
    AbsListItemAdapterDelegate<Divider24Delegate.Item, Any, Divider24Delegate.ViewHolder>() {

    /**
     * A singleton marker, so the same instance can be placed in a list several times to insert
     * several dividers.
     */
    object Item

    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemDivider24Binding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * There is nothing to bind, because the inflated layout alone defines how the row looks.
     */
    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {

    }

    class ViewHolder(binding: ItemDivider24Binding) : RecyclerView.ViewHolder(binding.root)
}
