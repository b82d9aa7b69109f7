/*
 * Event with the fixed action show_helpful_notification and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ShowHelpfulNotification : AnalyticsEvent() {
    override val action: String
        get() = "show_helpful_notification"
}
