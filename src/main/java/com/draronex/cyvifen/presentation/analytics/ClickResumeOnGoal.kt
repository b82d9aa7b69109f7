/*
 * Event with the fixed action click_resume_on_goal and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickResumeOnGoal : AnalyticsEvent() {
    override val action: String
        get() = "click_resume_on_goal"
}
