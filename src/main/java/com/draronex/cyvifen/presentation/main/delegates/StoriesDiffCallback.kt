/*
 * Tells DiffUtil how two snapshots of a mixed list differ. Rows match by class alone, then their
 * contents are compared with equals. Any other pair of items never matches.
 */
package com.draronex.cyvifen.presentation.main.delegates

import androidx.recyclerview.widget.DiffUtil

class StoriesDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when {
            // Any two story items match, so replacing story A with story B at a matched position
            // reads as a change, not a removal plus an insertion.
            oldItem is StoryDelegate.Item && newItem is StoryDelegate.Item -> true
            oldItem is NewStoryDelegate.Item && newItem is NewStoryDelegate.Item -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when {
            oldItem is StoryDelegate.Item && newItem is StoryDelegate.Item -> {
                oldItem == newItem
            }
            oldItem is NewStoryDelegate.Item && newItem is NewStoryDelegate.Item -> {
                oldItem == newItem
            }
            else -> false
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // A non-null payload lets RecyclerView rebind a changed row in its existing holder instead
        // of cross-fading to a new one.
        return Unit
    }
}
