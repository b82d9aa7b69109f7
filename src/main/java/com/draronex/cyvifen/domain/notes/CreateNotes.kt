/*
 * Use case that saves a list of notes by passing the whole list to the data source in one call.
 */
package com.draronex.cyvifen.domain.notes

import com.draronex.cyvifen.domain.InputUseCase
import java.io.FileNotFoundException

class CreateNotes(private val notesDataSource: NotesDataSource): InputUseCase<CreateNotes.Params> {

    /**
     * Declares for Java callers the exception that create may throw; execute does not catch it, so
     * it reaches the caller.
     */
    @Throws(FileNotFoundException::class)
    override suspend fun execute(params: Params) {
        notesDataSource.create(params.notes)
    }

    class Params(val notes: List<Note>)
}
