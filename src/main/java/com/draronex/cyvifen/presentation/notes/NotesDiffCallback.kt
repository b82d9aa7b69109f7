/*
 * Tells DiffUtil how entries line up between two lists. Identity is decided by type, plus note id
 * for notes. Changed contents are detected by data-class equality. This lets edits animate in
 * place instead of as a removal and an insertion.
 */
package com.draronex.cyvifen.presentation.notes

import androidx.recyclerview.widget.DiffUtil
import com.draronex.cyvifen.presentation.base.delegates.AddDelegate

class NotesDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Any two AddDelegate items count as the same entry. Two notes match only when their note
        // ids are equal, so a note whose text changed is still the same item.
        return (oldItem is AddDelegate.Item && newItem is AddDelegate.Item) ||
                (oldItem is NoteDelegate.Item && newItem is NoteDelegate.Item &&
                        oldItem.note.id == newItem.note.id)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Pairs of mixed types, or of any other type, always give false here.
        return (oldItem is AddDelegate.Item && newItem is AddDelegate.Item &&
                oldItem == newItem) ||
                (oldItem is NoteDelegate.Item && newItem is NoteDelegate.Item &&
                        oldItem == newItem)
    }

    // Always returns a non-null payload (Unit), so changed items are rebound in place
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) {
    }
}
