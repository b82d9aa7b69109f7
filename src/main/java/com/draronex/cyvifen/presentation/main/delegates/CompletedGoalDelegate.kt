/*
 * Renders finished goals as list rows for an adapter-delegates adapter, drawing their images in
 * grayscale and marking each with a check or a cross for success or failure. Each Item carries a
 * Goal plus a PeriodType and a count, and onBindViewHolder picks the plural resource for that
 * unit, so a row reads as some days, weeks, months or years ago. The adapter routes elements here
 * through isForViewType, inflates rows with onCreateViewHolder and fills them with
 * onBindViewHolder. Taps are reported through OnClickListener with the adapter position at the
 * time of the tap.
 */
package com.draronex.cyvifen.presentation.main.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.GrayscaleTransformation
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.base.extensions.hide
import com.draronex.cyvifen.base.extensions.onSingleClick
import com.draronex.cyvifen.base.extensions.show
import com.draronex.cyvifen.databinding.ItemGoalCompletedBinding
import com.draronex.cyvifen.domain.goals.Goal

class CompletedGoalDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<CompletedGoalDelegate.Item, Any, CompletedGoalDelegate.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Only CompletedGoalDelegate.Item matches, so active goals go to their own delegate in the
     * same list.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is Item

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemGoalCompletedBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        with(item.goal) {
            // Both branches set both views because recycled holders keep the visibility from their
            // previous item.
            if (imageName.isNotBlank()) {
                holder.ivImageEmpty.hide()
                holder.ivImage.show()
                ImageUtil.getUriForImageName(context, imageName).let {
                    holder.ivImage.load(it) {
                        // Grayscale sets completed goals apart from active ones, which load the
                        // same image in colour.
                        transformations(GrayscaleTransformation())
                        error(R.drawable.ic_image_placeholder)
                    }
                }
            } else {
                holder.ivImage.hide()
                holder.ivImageEmpty.show()
            }
            holder.tvTitle.text = title
            // The when covers every PeriodType constant, so it needs no else, and a new constant
            // will not compile until it gets a branch here. For example, WEEKS with periodAgo 3
            // formats main_goal_weeks_ago with 3, using the plural form chosen for 3.
            holder.tvPeriodAgo.text = when (item.periodType) {
                PeriodType.DAYS -> context.resources.getQuantityString(
                    R.plurals.main_goal_days_ago, item.periodAgo, item.periodAgo
                )

                PeriodType.WEEKS -> context.resources.getQuantityString(
                    R.plurals.main_goal_weeks_ago, item.periodAgo, item.periodAgo
                )

                PeriodType.MONTHS -> context.resources.getQuantityString(
                    R.plurals.main_goal_months_ago, item.periodAgo, item.periodAgo
                )

                PeriodType.YEARS -> context.resources.getQuantityString(
                    R.plurals.main_goal_years_ago, item.periodAgo, item.periodAgo
                )
            }
            // success picks the icon: true shows the check drawable and false the close drawable.
            holder.ivStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (success) {
                        R.drawable.ic_baseline_check_24
                    } else {
                        R.drawable.ic_baseline_close_24
                    }
                )
            )
            holder.itemView.onSingleClick {
                // The position is read when the row is tapped, not when it is bound, so it
                // reflects later inserts or removals.
                listener.onItemClick(item, holder.bindingAdapterPosition)
            }
        }
    }

    interface OnClickListener {
        fun onItemClick(item: Item, position: Int)
    }

    class ViewHolder(binding: ItemGoalCompletedBinding) : RecyclerView.ViewHolder(binding.root) {
        val ivImage = binding.ivImage
        val ivImageEmpty = binding.ivImageEmpty
        val tvTitle = binding.tvTitle
        val ivStatus = binding.ivStatus
        val tvPeriodAgo = binding.tvPeriodAgo
    }

    /**
     * periodAgo must already be expressed in the unit named by periodType. This delegate does no
     * date conversion.
     */
    data class Item(
        val goal: Goal,
        val periodType: PeriodType,
        val periodAgo: Int
    )

    /**
     * Selects which plural resource formats periodAgo.
     */
    enum class PeriodType { DAYS, WEEKS, MONTHS, YEARS }
}
