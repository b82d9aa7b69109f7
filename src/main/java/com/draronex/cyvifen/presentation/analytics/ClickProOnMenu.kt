/*
 * Event with the fixed action click_pro_on_menu and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickProOnMenu : AnalyticsEvent() {
    override val action: String
        get() = "click_pro_on_menu"
}
