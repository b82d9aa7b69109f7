/*
 * Event with the fixed action click_add_goal_on_main and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickAddGoalOnMain : AnalyticsEvent() {
    override val action: String
        get() = "click_add_goal_on_main"
}
