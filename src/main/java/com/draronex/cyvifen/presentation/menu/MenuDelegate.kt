/*
 * Renders one menu entry. The delegate takes every MenuDelegate.Item, inflates a menu row and sets
 * its title from a string resource picked by MenuType. It reports clicks to the listener with the
 * item but no position.
 */
package com.draronex.cyvifen.presentation.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.onSingleClick
import com.draronex.cyvifen.databinding.ItemMenuBinding

class MenuDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<MenuDelegate.Item, Any, MenuDelegate.ViewHolder>() {

    /**
     * This is not a data class, so two items with the same type are equal only when they are the
     * same instance.
     */
    class Item(
        val type: MenuType
    )

    interface OnClickListener {
        fun onItemClick(item: Item)
    }

    /**
     * Built once from the constructor context and reused for every row this delegate inflates.
     */
    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemMenuBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(
        item: Item,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) = with(holder) {
        // The when is an argument expression, so it must cover every MenuType, and a new type
        // needs a string resource here.
        tvTitle.text = context.getString(
            when (item.type) {
                MenuType.PRO_VERSION -> R.string.menu_pro_version
                MenuType.PROFILE -> R.string.menu_profile
                MenuType.SETTINGS -> R.string.menu_settings
                MenuType.ABOUT -> R.string.menu_about
            }
        )
        itemView.onSingleClick {
            listener.onItemClick(item)
        }
    }

    class ViewHolder(binding: ItemMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
    }
}
