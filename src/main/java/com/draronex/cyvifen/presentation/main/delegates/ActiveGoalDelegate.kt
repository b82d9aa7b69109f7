/*
 * Renders goals that are still in progress as list rows for an adapter-delegates RecyclerView
 * adapter whose items are typed Any. The adapter asks isForViewType which delegate owns an
 * element, calls onCreateViewHolder to inflate a row, then onBindViewHolder to fill it from an
 * Item that pairs a Goal with a ready-made day count. Row taps go back through OnClickListener.
 */
package com.draronex.cyvifen.presentation.main.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.base.extensions.hide
import com.draronex.cyvifen.base.extensions.onSingleClick
import com.draronex.cyvifen.base.extensions.show
import com.draronex.cyvifen.databinding.ItemGoalActiveBinding
import com.draronex.cyvifen.domain.goals.Goal

class ActiveGoalDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<ActiveGoalDelegate.Item, Any, ActiveGoalDelegate.ViewHolder>() {

    /**
     * Created once from the constructor context and reused for every row inflation.
     */
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Claims only ActiveGoalDelegate.Item elements, so other delegates can share the same list.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is Item

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemGoalActiveBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        with(item.goal) {
            // Both branches set both views because holders are recycled, so a row that last showed
            // an image must get its empty placeholder back, and the reverse.
            if (imageName.isNotBlank()) {
                holder.ivImageEmpty.hide()
                holder.ivImage.show()
                ImageUtil.getUriForImageName(context, imageName).let {
                    holder.ivImage.load(it) {
                        // If Coil fails to load the URI, this placeholder drawable is shown
                        // instead.
                        error(R.drawable.ic_image_placeholder)
                    }
                }
            } else {
                holder.ivImage.hide()
                holder.ivImageEmpty.show()
            }
            holder.tvTitle.text = title
            // daysLeft both selects the plural form and fills the format argument: in English, 1
            // picks the singular text with 1, and 5 picks the plural text with 5.
            holder.tvDaysLeft.text = context.resources.getQuantityString(
                R.plurals.main_goal_days_left,
                item.daysLeft,
                item.daysLeft
            )
            holder.progressIndicator.progress = progress
            holder.itemView.onSingleClick {
                // The position is read at tap time rather than captured at bind, so it follows
                // later moves in the adapter.
                listener.onItemClick(item, holder.bindingAdapterPosition)
            }
        }
    }

    interface OnClickListener {
        fun onItemClick(item: Item, position: Int)
    }

    class ViewHolder(binding: ItemGoalActiveBinding) : RecyclerView.ViewHolder(binding.root) {
        val ivImage = binding.ivImage
        val ivImageEmpty = binding.ivImageEmpty
        val tvTitle = binding.tvTitle
        val tvDaysLeft = binding.tvDaysLeft
        val progressIndicator: LinearProgressIndicator = binding.progressIndicator
    }

    /**
     * daysLeft arrives already computed; this delegate does no date math and only displays it.
     */
    data class Item(
        val goal: Goal,
        val daysLeft: Int
    )
}
