/*
 * Event with the fixed action click_active_goal_on_main and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickActiveGoalOnMain : AnalyticsEvent() {
    override val action: String
        get() = "click_active_goal_on_main"
}
