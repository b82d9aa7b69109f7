/*
 * Event with the fixed action add_image_on_note_not_available and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class AddImageOnNoteNotAvailable : AnalyticsEvent() {
    override val action: String
        get() = "add_image_on_note_not_available"
}
