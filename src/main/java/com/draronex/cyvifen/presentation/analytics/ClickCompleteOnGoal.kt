/*
 * Event with the fixed action click_complete_on_goal and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickCompleteOnGoal : AnalyticsEvent() {
    override val action: String
        get() = "click_complete_on_goal"
}
