/*
 * Wraps the notes route's inputs in a two-argument function, so a caller can later invoke it with
 * a composer and have every input forwarded to UiHelpers.NotesRoute.
 */
package app.notes.ui

import T.d_2
import T.q_2
import app.category.ViewModelActionReference
import app.common.UiHelpers
import app.notes.data.NotesRepository

internal class SaveNotesLambda(
    private val startTime: Long,
    private val repository: NotesRepository,
    private val onSave: (Long) -> Unit,
    private val onDelete: (Long) -> Unit,
    private val dialog: ViewModelActionReference,
    changed: Int,
) : Function2<q_2, Int, Unit> {

    /**
     * The changed value passed on comes from d_2.U(1), not from this argument.
     */
    override fun invoke(composer: q_2, changed: Int) {
        UiHelpers.NotesRoute(
            startTime = startTime,
            repository = repository,
            onSave = onSave,
            onDelete = onDelete,
            dialogFactory = dialog,
            composer = composer,
            changed = d_2.U(1),
        )
    }
}
