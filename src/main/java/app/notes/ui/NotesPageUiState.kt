/*
 * UI state for the notes page, holding the list of display-ready notes.
 */
package app.notes.ui

internal data class NotesPageUiState(
    val notes: List<UiNote>,
)
