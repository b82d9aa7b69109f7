/*
 * Event with the fixed action note_created and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class NoteCreated : AnalyticsEvent() {
    override val action: String
        get() = "note_created"
}
