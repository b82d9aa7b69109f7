/*
 * Use case that loads the notes belonging to one goal id and returns them newest first.
 */
package com.draronex.cyvifen.domain.notes

import com.draronex.cyvifen.domain.InputOutputUseCase

class GetNotes(private val notesDataSource: NotesDataSource): InputOutputUseCase<GetNotes.Params, List<Note>> {

    /**
     * Sorting happens here, so callers get newest-first order whatever order getByGoalId returns;
     * equal dateTime values keep their source order.
     */
    override suspend fun execute(params: Params) = notesDataSource
        .getByGoalId(params.id)
        .sortedByDescending { it.dateTime }

    class Params(val id: Long)
}
