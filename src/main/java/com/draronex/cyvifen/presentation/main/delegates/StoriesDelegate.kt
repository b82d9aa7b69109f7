/*
 * Hosts a nested RecyclerView of stories as one row of the outer list. The delegate owns a single
 * StoriesAdapter, built lazily on the first bind with NewStoryDelegate and StoryDelegate
 * registered. Each bind attaches that adapter to the holder's RecyclerView and hands it the item's
 * list to diff. Clicks from the inner delegates are unwrapped to their Story and forwarded to this
 * delegate's OnClickListener.
 */
package com.draronex.cyvifen.presentation.main.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.databinding.ItemStoriesBinding
import com.draronex.cyvifen.domain.stories.Story

class StoriesDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<StoriesDelegate.Item, Any, StoriesDelegate.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Shared by every holder this delegate binds, and null until the first onBindViewHolder.
     */
    private var adapter: StoriesAdapter? = null

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemStoriesBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        // The adapter is built on the first bind only and attached to any holder's RecyclerView
        // that does not have it yet. Later binds reuse it and only push the new list.
        if (adapter == null) {
            adapter = StoriesAdapter().apply {
                delegatesManager
                    // add new story
                    .addDelegate(
                        NewStoryDelegate(
                            context = context,
                            listener = object : NewStoryDelegate.OnClickListener {
                                override fun onItemClick(item: NewStoryDelegate.Item, position: Int) {
                                    // position here is the index within the inner stories list,
                                    // not this row's position in the outer list.
                                    listener.onNewStoryClick(item.story, position)
                                }
                            }
                        )
                    )
                    // add stories
                    .addDelegate(
                        StoryDelegate(
                            context = context,
                            listener = object : StoryDelegate.OnClickListener {
                                override fun onItemClick(item: StoryDelegate.Item, position: Int) {
                                    listener.onStoryClick(item.story, position)
                                }
                            }
                        )
                    )
            }
        }
        // The identity check skips reassignment when the RecyclerView already shows this adapter,
        // because setting it again would make the RecyclerView recycle and rebind all its children
        // on every outer bind.
        if (holder.rvStories.adapter !== adapter) {
            holder.rvStories.adapter = adapter
        }
        // storiesItems should hold only items that one of the two registered delegates accepts,
        // and the adapter diffs them against the list it showed before.
        adapter?.notifyChanges(item.storiesItems)
    }

    data class Item(val storiesItems: List<Any>)

    class ViewHolder(binding: ItemStoriesBinding) : RecyclerView.ViewHolder(binding.root) {
        val rvStories = binding.rvStories
    }

    interface OnClickListener {
        fun onNewStoryClick(story: Story, position: Int)
        fun onStoryClick(story: Story, position: Int)
    }

}
