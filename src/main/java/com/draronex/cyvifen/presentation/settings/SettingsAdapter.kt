/*
 * A delegation adapter whose rows are replaced through a DiffUtil diff.
 */
package com.draronex.cyvifen.presentation.settings

import androidx.recyclerview.widget.DiffUtil
import com.draronex.cyvifen.base.adapter.BaseDelegationAdapter

class SettingsAdapter : BaseDelegationAdapter<Any>() {

	/**
	 * The diff is computed against the current items before they are replaced, and it is
	 * dispatched only after the replacement, so notifications match the new contents.
	 */
	fun notifyChanges(newList: List<Any>) {
		val diffResult =
			DiffUtil.calculateDiff(
				ItemsDiffCallback(
					items,
					newList
				)
			)
		items.clear()
		items.addAll(newList)
		diffResult.dispatchUpdatesTo(this)
	}
}
