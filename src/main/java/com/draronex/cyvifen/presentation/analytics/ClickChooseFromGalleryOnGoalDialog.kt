/*
 * Event with the fixed action click_choose_from_gallery_on_goal_dialog and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickChooseFromGalleryOnGoalDialog : AnalyticsEvent() {
    override val action: String
        get() = "click_choose_from_gallery_on_goal_dialog"

}
