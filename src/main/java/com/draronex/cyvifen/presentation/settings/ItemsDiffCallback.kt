/*
 * Tells DiffUtil how to pair settings rows across two list snapshots. Rows are matched by item
 * type, and for the three titled kinds also by id. Matched pairs are then compared for equality to
 * decide whether the row must be rebound.
 */
package com.draronex.cyvifen.presentation.settings

import androidx.recyclerview.widget.DiffUtil

/**
 * Вычисляет разницу между старым и новым списками элементов настроек для отработки эффектов в UI
 */
class ItemsDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) :
	DiffUtil.Callback() {
	override fun getOldListSize() = oldList.size

	override fun getNewListSize() = newList.size

	/**
	 * Any two group titles count as the same row, whatever their resource, so a new title text
	 * shows up as a content change. Items of different types never match.
	 */
	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val oldItem = oldList[oldItemPosition]
		val newItem = newList[newItemPosition]
		return (oldItem is GroupTitleDelegate.Item && newItem is GroupTitleDelegate.Item)
			|| (oldItem is TitleDelegate.Item && newItem is TitleDelegate.Item
			&& oldItem.id == newItem.id)
			|| (oldItem is TitleChevronDelegate.Item && newItem is TitleChevronDelegate.Item
			&& oldItem.id == newItem.id)
			|| (oldItem is TitleDescDelegate.Item && newItem is TitleDescDelegate.Item
			&& oldItem.id == newItem.id)
	}

	/**
	 * DiffUtil only asks this for pairs that areItemsTheSame accepted. Equality for
	 * GroupTitleDelegate.Item covers titleRes.
	 */
	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val oldItem = oldList[oldItemPosition]
		val newItem = newList[newItemPosition]
		return (oldItem is GroupTitleDelegate.Item && newItem is GroupTitleDelegate.Item
			&& oldItem == newItem)
			|| (oldItem is TitleDelegate.Item && newItem is TitleDelegate.Item
			&& oldItem == newItem)
			|| (oldItem is TitleChevronDelegate.Item && newItem is TitleChevronDelegate.Item
			&& oldItem == newItem)
			|| (oldItem is TitleDescDelegate.Item && newItem is TitleDescDelegate.Item
			&& oldItem == newItem)
	}

	override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) {}
}
