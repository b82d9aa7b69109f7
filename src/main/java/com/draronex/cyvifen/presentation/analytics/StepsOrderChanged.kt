/*
 * Analytics event whose action string marks a reordering of steps.
 */
package com.draronex.cyvifen.presentation.analytics

class StepsOrderChanged : AnalyticsEvent() {
    override val action = "steps_order_changed"
}
