/*
 * Renders the group header rows in the settings list. The adapter calls isForViewType to pick this
 * delegate for Item entries. It then creates a holder around the inflated title layout and binds
 * the row by resolving the item's string resource into the holder's text view.
 */
package com.draronex.cyvifen.presentation.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.databinding.ItemSettingsGroupTitleBinding

/**
 * Элемент списка настроек - заголовок группы.
 */
class GroupTitleDelegate(private val context: Context) :
	AbsListItemAdapterDelegate<GroupTitleDelegate.Item, Any, GroupTitleDelegate.ViewHolder>() {

	private val layoutInflater = LayoutInflater.from(context)

	/**
	 * The delegate claims an entry by its type alone, so every Item is drawn here, whatever its
	 * resource.
	 */
	override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
		return item is Item
	}

	override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		return ViewHolder(
			ItemSettingsGroupTitleBinding.inflate(layoutInflater, parent, false)
		)
	}

	override fun onBindViewHolder(
		item: Item,
		holder: ViewHolder,
		payloads: MutableList<Any>
	) {
		// titleRes must be a valid string resource id, or getString throws.
		holder.tvTitle.text = context.getString(item.titleRes)
	}

	class ViewHolder(binding: ItemSettingsGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {

		val tvTitle: TextView = binding.tvTitle
	}

	/**
	 * Модель для элемента списка
	 * @param titleRes - ресурс с заголовком
	 */
	data class Item(val titleRes: Int)
}
