/*
 * Sets or clears only the strike-through bit; every other paint flag keeps its value.
 */
package com.draronex.cyvifen.base.extensions

import android.graphics.Paint
import android.widget.TextView

fun TextView.strikeThrough(enabled: Boolean) {
    paintFlags = if (enabled) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
