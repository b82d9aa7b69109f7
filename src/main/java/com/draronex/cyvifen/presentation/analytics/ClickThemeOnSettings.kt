/*
 * Event with the fixed action click_theme_on_settings and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickThemeOnSettings : AnalyticsEvent() {
    override val action: String
        get() = "click_theme_on_settings"
}
