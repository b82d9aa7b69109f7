/*
 * Event with the fixed action add_goal_on_main_not_available and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class AddGoalOnMainNotAvailable : AnalyticsEvent() {
    override val action: String
        get() = "add_goal_on_main_not_available"
}
