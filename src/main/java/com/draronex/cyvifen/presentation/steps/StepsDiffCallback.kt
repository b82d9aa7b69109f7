/*
 * Tells DiffUtil how the steps list changed; add rows and step rows are the only kinds it can
 * match. Add rows are matched by type and steps by their step id. Contents are compared by
 * data-class equality, and any change is given a non-null payload.
 */
package com.draronex.cyvifen.presentation.steps

import androidx.recyclerview.widget.DiffUtil
import com.draronex.cyvifen.presentation.base.delegates.AddDelegate

class StepsDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Every AddDelegate.Item counts as the same row as any other, so the add row is kept rather
     * than removed and inserted again; entries of any other type never match.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (val oldItem = oldList[oldItemPosition]) {
            is AddDelegate.Item -> {
                when (newList[newItemPosition]) {
                    is AddDelegate.Item -> true
                    else -> false
                }
            }
            is StepDelegate.Item -> when (val newItem = newList[newItemPosition]) {
                is StepDelegate.Item -> oldItem.step.id == newItem.step.id
                else -> false
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (val oldItem = oldList[oldItemPosition]) {
            is AddDelegate.Item -> {
                when (val newItem = newList[newItemPosition]) {
                    is AddDelegate.Item -> oldItem == newItem
                    else -> false
                }
            }
            is StepDelegate.Item -> {
                // Equality covers the whole Step, so toggling completed or editing the title
                // reports a change for that row.
                when (val newItem = newList[newItemPosition]) {
                    is StepDelegate.Item -> oldItem == newItem
                    else -> false
                }
            }
            else -> false
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // A non-null payload on every change lets RecyclerView rebind the existing holder instead
        // of cross-fading in a new one; StepDelegate's bind ignores the payload and redraws
        // everything.
        return Unit
    }
}
