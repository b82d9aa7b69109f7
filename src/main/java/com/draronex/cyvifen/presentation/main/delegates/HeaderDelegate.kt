/*
 * Renders the greeting header row of a delegated list. onCreateViewHolder inflates the layout and
 * ViewHolder caches its views. Each onBindViewHolder fills the greeting, chooses between a loaded
 * profile photo and an empty-profile view, and wires the profile area to OnClickListener.
 * isForViewType accepts only HeaderDelegate.Item.
 */
package com.draronex.cyvifen.presentation.main.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.base.extensions.hide
import com.draronex.cyvifen.base.extensions.show
import com.draronex.cyvifen.databinding.ItemMainHeaderBinding
import com.draronex.cyvifen.domain.app.User

class HeaderDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<HeaderDelegate.Item, Any, HeaderDelegate.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemMainHeaderBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        with(holder) {
            // set user name
            tvHello.text = when {
                // A name made only of spaces counts as blank, so a user named "  " gets the
                // generic hello string instead of the formatted one.
                item.user.name.isNotBlank() ->
                    context.getString(R.string.main_header_hello_user, item.user.name)
                else -> context.getString(R.string.main_header_hello)
            }

            // set helper text
            tvGreetings.text = context.getString(R.string.main_header_greetings)

            // set user image
            when {
                // Both branches set both image views because holders are recycled, so a holder
                // last bound with a photo must not keep showing it for a user without one.
                item.user.imageName.isNotBlank() -> {
                    ivProfileEmpty.hide()
                    ivProfile.show()
                    // Coil crops the loaded image to a circle and shows the placeholder drawable
                    // if the uri cannot be loaded.
                    ivProfile.load(ImageUtil.getUriForImageName(context, item.user.imageName)) {
                        transformations(CircleCropTransformation())
                        error(R.drawable.ic_user_placeholder)
                    }
                }
                else -> {
                    ivProfile.hide()
                    ivProfileEmpty.show()
                }
            }

            // set profile clicks
            vgProfile.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, so it reflects moves
                // since binding and is RecyclerView.NO_POSITION if the holder is no longer bound.
                listener.onItemClick(item, bindingAdapterPosition)
            }
        }
    }

    data class Item(val user: User)

    class ViewHolder(binding: ItemMainHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvHello = binding.tvHello
        val tvGreetings = binding.tvGreetings
        val vgProfile = binding.vgProfile
        val ivProfile = binding.ivProfile
        val ivProfileEmpty = binding.ivProfileEmpty
    }

    interface OnClickListener {
        fun onItemClick(item: Item, position: Int)
    }

}
