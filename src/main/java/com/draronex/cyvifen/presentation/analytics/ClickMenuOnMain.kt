/*
 * Event with the fixed action click_menu_on_main and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickMenuOnMain : AnalyticsEvent() {
    override val action: String
        get() = "click_menu_on_main"
}
