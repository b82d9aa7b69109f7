/*
 * Use case that removes notes by id, passing the whole id list to the data source in one call.
 */
package com.draronex.cyvifen.domain.notes

import com.draronex.cyvifen.domain.InputUseCase

class DeleteNotes(private val notesDataSource: NotesDataSource): InputUseCase<DeleteNotes.Params> {

    override suspend fun execute(params: Params) {
        notesDataSource.delete(params.ids)
    }

    class Params(val ids: List<Long>)
}
