/*
 * Swaps the stories list via DiffUtil. The diff is taken against the old items before they are
 * cleared and is dispatched once the adapter holds the new ones.
 */
package com.draronex.cyvifen.presentation.main.delegates

import androidx.recyclerview.widget.DiffUtil
import com.draronex.cyvifen.base.adapter.BaseDelegationAdapter

class StoriesAdapter : BaseDelegationAdapter<Any>() {

    fun notifyChanges(newList: List<Any>) {
        val result = DiffUtil.calculateDiff(
            StoriesDiffCallback(items, newList)
        )
        items.clear()
        items.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

}
