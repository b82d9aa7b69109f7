/*
 * Replaces the adapter's rows with a new list and dispatches only the row changes that DiffUtil
 * finds.
 */
package com.draronex.cyvifen.presentation.main

import androidx.recyclerview.widget.DiffUtil

import com.draronex.cyvifen.base.adapter.BaseDelegationAdapter

class ItemsAdapter : BaseDelegationAdapter<Any>() {
    fun notifyChanges(newList: List<Any>) {
        val diffCallback = ItemsDiffCallback(
            oldList = items, newList = newList
        )
        // The callback reads the same items list that is cleared next, so the diff must finish
        // here before the list is replaced.
        val result = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

}
