/*
 * Helpers for Android views that toggle visibility, attach click listeners, and set RecyclerView
 * item margins by adapter position. Click callbacks are either wrapped in OnSingleClickListener or
 * split into single and double taps. The margin helpers edit the view's existing
 * RecyclerView.LayoutParams and assign them back, so they need a view that already holds such
 * params, as in an adapter's bind step.
 */
package com.draronex.cyvifen.base.extensions

import android.content.res.ColorStateList
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.draronex.cyvifen.base.OnSingleClickListener

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.onSingleClick(l: (v: View?) -> Unit) {
    setOnClickListener(OnSingleClickListener(l))
}

fun View.setOnSingleClickListener(l: View.OnClickListener) {
    setOnClickListener(OnSingleClickListener(l))
}

/**
 * Each listener keeps its own last-click time. A tap within 300 ms of the previous single tap
 * fires onDoubleClick, so the first tap of a pair has already run onClick.
 */
fun View.setOnDoubleClickListener(onClick: (v: View?) -> Unit, onDoubleClick: (v: View?) -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var prevClickTime = 0L
        private val DOUBLE_CLICK_TIME_DELTA: Long = 300
        override fun onClick(view: View) {
            val clickTime = System.currentTimeMillis()
            when {
                clickTime - prevClickTime < DOUBLE_CLICK_TIME_DELTA -> {
                    onDoubleClick(view)
                    // Resetting to zero makes a third quick tap count as a new single tap.
                    prevClickTime = 0L
                }
                else -> {
                    onClick.invoke(view)
                    prevClickTime = clickTime
                }
            }
        }
    })
}



/**
 * example:
 *  holder.binding.root.topBottomMargin(
 *      top = 0.dp,
 *      bottom = 16.dp,
 *      bottomMargin = 8.dp,
 *      adapterPosition = position,
 *      itemCount = itemCount
 *  )
 */
fun View.topBottomMargin(top: Int, bottom: Int, bottomMargin: Int, adapterPosition: Int, itemCount: Int) {
   if(layoutParams !is RecyclerView.LayoutParams) return
   with(layoutParams as RecyclerView.LayoutParams) {
       // With itemCount 5, position 4 gets bottomMargin above and bottom below. With itemCount 1,
       // the lone item matches position 0 first.
       when(adapterPosition) {
           0 -> {
               topMargin = top
               this.bottomMargin = bottomMargin
           }
           itemCount - 1 -> {
               topMargin = bottomMargin
               this.bottomMargin = bottom
           }
           else -> {
               topMargin = bottomMargin
               this.bottomMargin = bottomMargin
           }
       }
       // Assigning the params back makes the view request layout with the new margins.
       layoutParams = this
   }
}

/**
 * example:
 *  holder.binding.root.startEndMargin(
 *       start = 16.dp,
 *       end = 16.dp,
 *       margin = 8.dp,
 *       adapterPosition = position,
 *       itemCount = itemCount
 *   )
 */
fun View.startEndMargin(start: Int, end: Int, margin: Int, adapterPosition: Int, itemCount: Int) {
    if(layoutParams !is RecyclerView.LayoutParams) return
    with(layoutParams as RecyclerView.LayoutParams) {
        // Same first, last and middle rule as topBottomMargin, applied to start and end.
        when(adapterPosition) {
            0 -> {
                marginStart = start
                marginEnd = margin
            }
            itemCount - 1 -> {
                marginStart = margin
                marginEnd = end
            }
            else -> {
                marginStart = margin
                marginEnd = margin
            }
        }
        layoutParams = this
    }
}

/**
 * Wraps the current background so the tint list applies through DrawableCompat, then installs the
 * wrapped drawable.
 */
fun View.setBackgroundTintListExt(colorStateList: ColorStateList?) {
    DrawableCompat.wrap(this.background).apply {
        DrawableCompat.setTintList(this, colorStateList)
        this@setBackgroundTintListExt.background = this
    }
}
