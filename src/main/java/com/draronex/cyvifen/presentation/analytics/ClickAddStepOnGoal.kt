/*
 * Event with the fixed action click_add_step_on_goal and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickAddStepOnGoal : AnalyticsEvent() {
    override val action: String
        get() = "click_add_step_on_goal"
}
