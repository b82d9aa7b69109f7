package com.draronex.cyvifen.base.event

import androidx.lifecycle.Observer

/**
 * Passes an event's content on only if no observer has taken it yet. Null content (an error
 * without a message) counts as nothing to pass on.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
