/*
 * Event with the fixed action click_show_completed_on_main and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickShowCompletedOnMain : AnalyticsEvent() {
    override val action: String
        get() = "click_show_completed_on_main"
}
