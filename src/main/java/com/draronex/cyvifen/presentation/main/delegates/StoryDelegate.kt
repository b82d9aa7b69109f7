/*
 * Shows one story in a RecyclerView driven by adapter delegates. The delegate claims every
 * StoryDelegate.Item, inflates a story row, loads the story image with Coil and passes clicks to
 * the listener along with the row's position.
 */
package com.draronex.cyvifen.presentation.main.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.base.extensions.onSingleClick
import com.draronex.cyvifen.databinding.ItemStoryBinding
import com.draronex.cyvifen.domain.stories.Story

class StoryDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<StoryDelegate.Item, Any, StoryDelegate.ViewHolder>() {

    data class Item(
        val story: Story,
    )

    interface OnClickListener {
        fun onItemClick(item: Item, position: Int)
    }

    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemStoryBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }


    /**
     * Payloads are ignored, so a payload-only change still reloads the image and sets the click
     * handler again.
     */
    override fun onBindViewHolder(
        item: Item,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) = with(holder) {
        ivStory.load(item.story.imageRes)
        itemView.onSingleClick {
            // The position is read when the click happens, not at bind time, so it follows later
            // moves. It can be RecyclerView.NO_POSITION while the row is being removed.
            listener.onItemClick(item, bindingAdapterPosition)
        }
    }

    class ViewHolder(binding: ItemStoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val ivStory = binding.ivStory
    }
}
