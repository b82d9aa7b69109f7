/*
 * Event with the fixed action click_add_image_on_note and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickAddImageOnNote : AnalyticsEvent() {
    override val action: String
        get() = "click_add_image_on_note"
}
