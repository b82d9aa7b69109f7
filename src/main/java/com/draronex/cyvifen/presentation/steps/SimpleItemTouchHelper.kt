package com.draronex.cyvifen.presentation.steps

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag and drop for the steps list. The "Add step" row at position 0 neither moves nor takes
 * another row's place; swiping is off.
 */
class SimpleItemTouchHelper(
    private val adapter: ItemTouchHelperAdapter,
    private val listener: OnSelectedChanged
) : ItemTouchHelper.Callback() {

    interface OnSelectedChanged {
        fun onSelectedChanged()
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        if (viewHolder.bindingAdapterPosition == 0) return 0
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (target.bindingAdapterPosition == 0) return false
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    /** The drag has ended once the selection goes back to idle. */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            listener.onSelectedChanged()
        }
    }
}
