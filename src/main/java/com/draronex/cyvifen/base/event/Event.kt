package com.draronex.cyvifen.base.event

/**
 * Content for a LiveData that is to be acted on once, such as an error message or a finished
 * step: a view recreated later observes the same value again and must not repeat the action.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /** The content on the first call; null on every later call. */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
