/*
 * Keeps the shown list in step with new data by diffing the old and new lists, then replacing the
 * items.
 */
package com.draronex.cyvifen.presentation.notes

import androidx.recyclerview.widget.DiffUtil
import com.draronex.cyvifen.base.adapter.BaseDelegationAdapter

class NotesAdapter : BaseDelegationAdapter<Any>() {

    fun notifyChanges(newList: List<Any>) {
        // The diff runs before clear() because the callback reads the live items list as the old
        // list.
        val diffResult = DiffUtil.calculateDiff(NotesDiffCallback(items, newList))
        items.clear()
        items.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }
}
