/*
 * Event with the fixed action show_discount_notification and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ShowDiscountNotification : AnalyticsEvent() {
    override val action: String
        get() = "show_discount_notification"
}
