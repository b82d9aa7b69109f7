/*
 * Event with the fixed action click_settings_on_menu and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickSettingsOnMenu : AnalyticsEvent() {
    override val action: String
        get() = "click_settings_on_menu"
}
