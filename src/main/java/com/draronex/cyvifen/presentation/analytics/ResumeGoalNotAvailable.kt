/*
 * Event with the fixed action resume_goal_not_available and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ResumeGoalNotAvailable : AnalyticsEvent() {
    override val action: String
        get() = "resume_goal_not_available"
}
