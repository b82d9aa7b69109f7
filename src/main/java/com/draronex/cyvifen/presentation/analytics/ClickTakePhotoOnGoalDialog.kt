/*
 * Event with the fixed action click_take_photo_on_goal_dialog and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickTakePhotoOnGoalDialog : AnalyticsEvent() {
    override val action: String
        get() = "click_take_photo_on_goal_dialog"
}
