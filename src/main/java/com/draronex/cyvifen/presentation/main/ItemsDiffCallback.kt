/*
 * Tells DiffUtil how two snapshots of a mixed-type row list relate, so the adapter can animate
 * only real changes. Row identity is decided by row type, and goal rows must also share a goal id.
 * Content equality then falls back to each item's equals. A type not covered in these checks never
 * counts as the same row, so such rows are removed and reinserted on every update.
 */
package com.draronex.cyvifen.presentation.main

import androidx.recyclerview.widget.DiffUtil

import com.draronex.cyvifen.presentation.base.delegates.AddDelegate
import com.draronex.cyvifen.presentation.main.delegates.ActiveGoalDelegate
import com.draronex.cyvifen.presentation.main.delegates.CompletedGoalDelegate
import com.draronex.cyvifen.presentation.main.delegates.HeaderDelegate
import com.draronex.cyvifen.presentation.main.delegates.ShowCompletedDelegate
import com.draronex.cyvifen.presentation.main.delegates.StoriesDelegate
import com.draronex.cyvifen.presentation.main.delegates.TitleDelegate

class ItemsDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    /**
     * Header, title, stories, add and show-completed rows match on type alone. An old and a new
     * header are the same row even if their data differ. Active and completed goal rows also need
     * equal goal ids. A goal that moves from active to completed therefore counts as a removal
     * plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem is HeaderDelegate.Item && newItem is HeaderDelegate.Item ||
                oldItem is TitleDelegate.Item && newItem is TitleDelegate.Item ||
                oldItem is StoriesDelegate.Item && newItem is StoriesDelegate.Item ||
                oldItem is AddDelegate.Item && newItem is AddDelegate.Item ||
                oldItem is ActiveGoalDelegate.Item && newItem is ActiveGoalDelegate.Item && oldItem.goal.id == newItem.goal.id ||
                oldItem is CompletedGoalDelegate.Item && newItem is CompletedGoalDelegate.Item && oldItem.goal.id == newItem.goal.id ||
                oldItem is ShowCompletedDelegate.Item && newItem is ShowCompletedDelegate.Item
    }

    /**
     * This is only consulted for pairs that areItemsTheSame accepted, and it rests on each item's
     * equals. An item without value-based equality looks changed unless it is the same instance.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem is HeaderDelegate.Item && newItem is HeaderDelegate.Item && oldItem == newItem ||
                oldItem is TitleDelegate.Item && newItem is TitleDelegate.Item && oldItem == newItem ||
                oldItem is StoriesDelegate.Item && newItem is StoriesDelegate.Item && oldItem == newItem ||
                oldItem is AddDelegate.Item && newItem is AddDelegate.Item && oldItem == newItem ||
                oldItem is ActiveGoalDelegate.Item && newItem is ActiveGoalDelegate.Item && oldItem == newItem ||
                oldItem is CompletedGoalDelegate.Item && newItem is CompletedGoalDelegate.Item && oldItem == newItem ||
                oldItem is ShowCompletedDelegate.Item && newItem is ShowCompletedDelegate.Item && oldItem == newItem
    }

    // No partial-update payload is produced
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = null

}
