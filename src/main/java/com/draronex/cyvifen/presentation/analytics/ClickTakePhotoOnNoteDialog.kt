/*
 * Event with the fixed action click_take_photo_on_note_dialog and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickTakePhotoOnNoteDialog : AnalyticsEvent() {
    override val action: String
        get() = "click_take_photo_on_note_dialog"
}
