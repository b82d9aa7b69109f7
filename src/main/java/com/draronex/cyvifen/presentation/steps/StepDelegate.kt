/*
 * Draws one step of a goal as a list row with a completion toggle, a close control, a title and an
 * optional description. It sends three kinds of tap to a listener. Rows are claimed by type and
 * inflated from the step binding. On each bind, the step's completed flag decides which check icon
 * shows, whether both texts are struck through and which colour the title uses.
 */
package com.draronex.cyvifen.presentation.steps

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.hide
import com.draronex.cyvifen.base.extensions.onSingleClick
import com.draronex.cyvifen.base.extensions.show
import com.draronex.cyvifen.base.extensions.strikeThrough
import com.draronex.cyvifen.databinding.ItemStepBinding
import com.draronex.cyvifen.domain.steps.Step

class StepDelegate(
    private val context: Context,
    private val listener: OnClickListener,
) : AbsListItemAdapterDelegate<StepDelegate.Item, Any, StepDelegate.ViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    data class Item(
        val step: Step,
    )

    class ViewHolder(
        binding: ItemStepBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        val vgCheck: FrameLayout = binding.vgCheck
        val ivChecked: ImageView = binding.ivChecked
        val ivUnchecked: ImageView = binding.ivUnchecked
        val vgClose: FrameLayout = binding.vgClose
        val tvTitle: TextView = binding.tvTitle
        val tvDescription: TextView = binding.tvDescription
    }

    interface OnClickListener {
        fun onItemClick(
            item: Item,
        )

        fun onCheckClick(item: Item)
        fun onCloseClick(item: Item)
    }

    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemStepBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        // Both branches set every property they touch because recycled holders keep what the last
        // step left; without the else branch, a struck-through completed row reused for an open
        // step would stay struck through.
        if (item.step.completed) {
            holder.ivChecked.show()
            holder.ivUnchecked.hide()
            holder.tvTitle.strikeThrough(true)
            holder.tvDescription.strikeThrough(true)
            // Only the title colour follows completion; this bind never sets the description
            // colour.
            holder.tvTitle.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_3
                )
            )
        } else {
            holder.ivChecked.hide()
            holder.ivUnchecked.show()
            holder.tvTitle.strikeThrough(false)
            holder.tvDescription.strikeThrough(false)
            holder.tvTitle.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_1
                )
            )
        }

        holder.tvTitle.text = item.step.title

        // A description made only of whitespace, such as "  ", counts as blank and hides the view;
        // the old text is not cleared, only hidden, and it is replaced when the view is shown
        // again.
        if (item.step.description.isBlank()) {
            holder.tvDescription.hide()
        } else {
            holder.tvDescription.show()
            holder.tvDescription.text = item.step.description
        }

        // The check and close areas use plain click listeners, while the whole row goes through
        // onSingleClick; each lambda captures the item from this bind.
        holder.vgCheck.setOnClickListener {
            listener.onCheckClick(item)
        }

        holder.vgClose.setOnClickListener {
            listener.onCloseClick(item)
        }

        holder.itemView.onSingleClick {
            listener.onItemClick(item)
        }
    }
}
