/*
 * Event with the fixed action click_add_image_on_goal and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickAddImageOnGoal : AnalyticsEvent() {
    override val action: String
        get() = "click_add_image_on_goal"
}
