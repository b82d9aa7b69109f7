/*
 * Binds a single story tile inside the stories strip. onCreateViewHolder inflates the tile, and
 * onBindViewHolder loads the story's image resource into it and sends clicks on the whole tile to
 * OnClickListener with the item and its position.
 */
package com.draronex.cyvifen.presentation.main.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.base.extensions.onSingleClick
import com.draronex.cyvifen.databinding.ItemStoryNewBinding
import com.draronex.cyvifen.domain.stories.Story
import androidx.recyclerview.widget.RecyclerView

class NewStoryDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<NewStoryDelegate.Item, Any, NewStoryDelegate.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemStoryNewBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        with(holder) {
            // The image is loaded on every bind, so a recycled tile is repointed at the current
            // story's image.
            ivStory.load(item.story.imageRes)
            itemView.onSingleClick {
                // The position is the tile's index in the inner stories list, read at click time
                // rather than captured at bind.
                listener.onItemClick(item, bindingAdapterPosition)
            }
        }
    }

    data class Item(val story: Story)

    class ViewHolder(binding: ItemStoryNewBinding) : RecyclerView.ViewHolder(binding.root) {
        val ivStory: ShapeableImageView = binding.ivStory
    }

    interface OnClickListener {
        fun onItemClick(item: Item, position: Int)
    }

}
