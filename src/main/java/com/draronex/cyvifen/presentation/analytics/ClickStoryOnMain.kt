/*
 * Event with the fixed action click_story_on_main and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickStoryOnMain : AnalyticsEvent() {
    override val action: String
        get() = "click_story_on_main"
}
