/*
 * Event with the fixed action click_completed_goal_on_main and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickCompletedGoalOnMain : AnalyticsEvent() {
    override val action: String
        get() = "click_completed_goal_on_main"
}
