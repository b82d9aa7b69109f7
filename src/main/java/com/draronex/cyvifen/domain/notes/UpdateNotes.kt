/*
 * Use case that writes changes to a list of notes through the data source in one call.
 */
package com.draronex.cyvifen.domain.notes

import com.draronex.cyvifen.domain.InputUseCase
import java.io.FileNotFoundException

class UpdateNotes(private val notesDataSource: NotesDataSource): InputUseCase<UpdateNotes.Params> {

    /**
     * A FileNotFoundException raised by update is not caught here and passes straight to the
     * caller.
     */
    @Throws(FileNotFoundException::class)
    override suspend fun execute(params: Params) {
        notesDataSource.update(params.notes)
    }

    class Params(val notes: List<Note>)
}
