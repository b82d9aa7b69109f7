/*
 * Event with the fixed action click_profile_on_menu and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickProfileOnMenu : AnalyticsEvent() {
    override val action: String
        get() = "click_profile_on_menu"
}
