/*
 * Event with the fixed action goal_created and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class GoalCreated : AnalyticsEvent() {
    override val action: String
        get() = "goal_created"
}
