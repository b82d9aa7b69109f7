/*
 * Base for events: subclasses supply an action name and may override params, which defaults to
 * null.
 */
package com.draronex.cyvifen.presentation.analytics

abstract class AnalyticsEvent {
    abstract val action: String

    open val params: Map<String, Any>? = null
}
