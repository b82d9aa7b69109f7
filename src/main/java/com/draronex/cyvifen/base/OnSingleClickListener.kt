package com.draronex.cyvifen.base

import android.os.SystemClock
import android.view.View

/** Passes on a click only when the previous one was at least [interval] ms ago. */
class OnSingleClickListener(private val onClick: (View?) -> Unit) : View.OnClickListener {

    constructor(listener: View.OnClickListener) : this({ listener.onClick(it) })

    private var lastClick = -interval

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < interval) return
        lastClick = now
        onClick.invoke(v)
    }

    private companion object {
        const val interval = 500L
    }
}
