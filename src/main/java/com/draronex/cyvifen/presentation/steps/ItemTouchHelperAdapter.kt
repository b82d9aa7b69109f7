/*
 * Contract for a list that reorders its data when a dragged item moves.
 */
package com.draronex.cyvifen.presentation.steps

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
