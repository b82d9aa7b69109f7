/*
 * Holds the rows in items and lets delegatesManager do all per-row work: choosing the view type,
 * creating and binding views, and the view lifecycle calls. clear and add change the rows and
 * notify RecyclerView of exactly the range they touched.
 */
package com.draronex.cyvifen.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * A list adapter whose rows come from the delegates that screens add to [delegatesManager]; each
 * delegate claims its own item class.
 */
open class BaseDelegationAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType asks the manager about every position, so a delegate for each item class in
     * use has to be added before rows are shown.
     */
    val delegatesManager = AdapterDelegatesManager<List<T>>()

    protected val items: MutableList<T> = mutableListOf()

    fun clear() {
        // The count is taken before clearing so that the removal notice covers all old rows; 3
        // rows give notifyItemRangeRemoved(0, 3).
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun add(items: List<T>) {
        // New rows go after the old ones: with 3 rows, adding 2 notifies positions 3 and 4.
        val start = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegatesManager.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewDetachedFromWindow(holder)
    }
}
