/*
 * Fetches the goal's notes on the IO dispatcher, then looks up the goal, maps each note to a
 * UiNote and publishes a copied UI state in which only the notes are replaced.
 */
package app.notes.ui

import E4.e_2
import app.notes.storage.fetchNotes
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.LoadNotesContinuation(owner: NotesViewModel) {
    val notes = withContext(Dispatchers.IO) {
        fetchNotes(owner.repository, owner.goalId)
    }
    val goal = owner.goalLookup.getGoal(owner.goalId)
    // Day counts start at 1: a note on the goal's creation day gives between = 0, so 1, and one a
    // whole day later gives 2.
    val newState = owner._uiState.value.copy(
        notes = notes.map { note ->
            val daysFromStart = (ChronoUnit.DAYS.between(goal.createdDate, note.dateTime) + 1).toInt()
            // Debug logging hook, called with no arguments.
            e_2.b(arrayOf<Any>())
            UiNote(
                id = note.id,
                imageName = note.imageName,
                text = note.text,
                daysFromStart = daysFromStart,
                createdDate = note.dateTime.format(owner.dateFormatter),
            )
        },
    )
    owner._uiState.update { newState }
}
