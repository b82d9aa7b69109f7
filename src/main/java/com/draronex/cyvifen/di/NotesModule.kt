/*
 * Registers the notes feature's dependencies with Koin. It holds singletons for a mapper, a data
 * source and four notes operations, plus per-screen view models, and Koin fills each get() by
 * type.
 */
package com.draronex.cyvifen.di

import com.draronex.cyvifen.data.notes.NoteMapper
import com.draronex.cyvifen.data.notes.NotesRepository
import com.draronex.cyvifen.domain.notes.CreateNotes
import com.draronex.cyvifen.domain.notes.DeleteNotes
import com.draronex.cyvifen.domain.notes.GetNotes
import com.draronex.cyvifen.domain.notes.NotesDataSource
import com.draronex.cyvifen.domain.notes.UpdateNotes
import com.draronex.cyvifen.presentation.notes.NotesSharedViewModel
import com.draronex.cyvifen.presentation.notes.NotesViewModel
import com.draronex.cyvifen.presentation.notes.create.CreateNoteViewModel
import com.draronex.cyvifen.presentation.notes.edit.EditNoteViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import java.time.LocalDate

val notesModule = module {
    single { NoteMapper() }
    // Bound as NotesDataSource, so any get() for that interface receives this repository.
    single<NotesDataSource> { NotesRepository(androidContext(), get(), get()) }

    single { GetNotes(get()) }
    single { CreateNotes(get()) }
    single { UpdateNotes(get()) }
    single { DeleteNotes(get()) }

    viewModel { NotesSharedViewModel() }
    // Callers must pass goalId and createdDate as parameters in this order, for example through
    // parametersOf.
    viewModel { (goalId: Long, createdDate: LocalDate) ->
        NotesViewModel(goalId, createdDate, get(), get())
    }
    viewModel { CreateNoteViewModel(get()) }
    viewModel { EditNoteViewModel(get()) }
}
