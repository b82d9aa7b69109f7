/*
 * Renders section header rows. The delegate takes every TitleDelegate.Item, inflates a title
 * layout and fills it with a string resource chosen by the item's Type. Headers have no click
 * handling.
 */
package com.draronex.cyvifen.presentation.main.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.R
import com.draronex.cyvifen.databinding.ItemMainTitleBinding

class TitleDelegate(
    private val context: Context
) : AbsListItemAdapterDelegate<TitleDelegate.Item, Any, TitleDelegate.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    data class Item(
        val type: Type
    )

    /**
     * Each constant needs a branch in onBindViewHolder, because the when there is used as an
     * expression.
     */
    enum class Type {
        STORIES,
        GOALS
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemMainTitleBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(
        item: Item,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) = with(holder) {
        // Strings are resolved through the constructor context on every bind, so they follow that
        // context's resources and locale.
        tvTitle.text = when (item.type) {
            Type.STORIES -> context.getString(R.string.main_stories)
            Type.GOALS -> context.getString(R.string.main_goals)
        }
    }

    class ViewHolder(binding: ItemMainTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
    }
}
