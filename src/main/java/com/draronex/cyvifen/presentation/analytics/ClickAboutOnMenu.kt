/*
 * Event with the fixed action click_about_on_menu and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickAboutOnMenu : AnalyticsEvent() {

    override val action: String
        get() = "click_about_on_menu"

}
