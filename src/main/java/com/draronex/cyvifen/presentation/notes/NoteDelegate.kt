/*
 * Renders note entries as RecyclerView rows, acting as one delegate in an adapter-delegates list.
 * isForViewType claims only Item entries, so other entries in the same list go to other delegates.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder fills the image, text, day
 * label and date from the wrapped Note, then sends taps to the listener.
 */
package com.draronex.cyvifen.presentation.notes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.base.extensions.hide
import com.draronex.cyvifen.base.extensions.onSingleClick
import com.draronex.cyvifen.base.extensions.show
import com.draronex.cyvifen.databinding.ItemNoteBinding
import com.draronex.cyvifen.domain.notes.Note
import java.time.format.DateTimeFormatter

class NoteDelegate(
    private val context: Context,
    private val listener: OnClickListener,
) :
    AbsListItemAdapterDelegate<NoteDelegate.Item, Any, NoteDelegate.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemNoteBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(
        item: Item,
        holder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The image source is imageUri first. When that is null it falls back to a URI built from
        // imageName, and when imageName is also blank the view is hidden. Either load shows the
        // placeholder drawable on failure.
        item.note.imageUri?.let { uri ->
            holder.ivImage.show()
            holder.ivImage.load(uri) {
                error(R.drawable.ic_image_placeholder)
            }
        } ?: run {
            if (item.note.imageName.isNotBlank()) {
                holder.ivImage.show()
                holder.ivImage.load(ImageUtil.getUriForImageName(context, item.note.imageName)) {
                    error(R.drawable.ic_image_placeholder)
                }
            } else {
                holder.ivImage.hide()
            }
        }

        // Blank text (empty or whitespace only) hides the view. The show() call on the other
        // branch is needed because a recycled holder may still be hidden from an earlier row.
        if (item.note.text.isBlank()) {
            holder.tvNote.hide()
        } else {
            holder.tvNote.show()
            holder.tvNote.text = item.note.text
        }

        holder.tvDayNumber.text = context.getString(R.string.notes_day_n, item.dayNumber)

        // The date is written as a two-digit day and month and a four-digit year, separated by
        // dots.
        holder.tvDate.text = item.note.dateTime.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

        // The handler is replaced on every bind, so a recycled row reports its current Item,
        // including the day number.
        holder.itemView.onSingleClick {
            listener.onItemClick(item)
        }
    }

    class ViewHolder(binding: ItemNoteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val ivImage = binding.ivImage
        val tvNote = binding.tvNote
        val tvDayNumber = binding.tvDayNumber
        val tvDate = binding.tvDate
    }

    interface OnClickListener {
        fun onItemClick(item: Item)
    }

    /**
     * As a data class, equality compares both the note and the day number; NotesDiffCallback uses
     * this equality to detect content changes.
     */
    data class Item(
        val note: Note,
        val dayNumber: Int,
    )
}
