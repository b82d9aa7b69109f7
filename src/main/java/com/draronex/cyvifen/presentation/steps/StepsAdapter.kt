/*
 * Holds the steps list for a RecyclerView whose rows can be reordered by dragging, and applies new
 * lists through a diff. A drag move reorders the backing list in place, and getAllItems returns a
 * copy of it.
 */
package com.draronex.cyvifen.presentation.steps

import androidx.recyclerview.widget.DiffUtil
import com.draronex.cyvifen.base.adapter.BaseDelegationAdapter
import java.util.Collections

class StepsAdapter : BaseDelegationAdapter<Any>(), ItemTouchHelperAdapter {
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Swapping neighbours shifts every item in between by one place, so moving 0 to 2 on
        // [A,B,C] gives [B,C,A], the same as removing A and inserting it.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    fun getAllItems(): List<Any> {
        return items.toList()
    }

    fun notifyChanges(newList: List<Any>) {
        // The diff must run while items still holds the old list, because the callback reads that
        // same list; clearing first would compare the new list with an empty one.
        val result = DiffUtil.calculateDiff(StepsDiffCallback(items, newList))
        items.clear()
        items.addAll(newList)
        result.dispatchUpdatesTo(this)
    }
}
