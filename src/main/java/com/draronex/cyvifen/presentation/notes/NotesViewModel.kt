/*
 * Keeps one goal's notes in memory and turns them into a list of rows for the screen. Each change
 * runs on the IO dispatcher and holds notesMutex while it changes the notes field and calls
 * prepareItems. That ordering means each posted row list reflects the notes as they stood after
 * that change. Results reach observers through LiveData via postValue, so callers can start work
 * from any thread.
 */
package com.draronex.cyvifen.presentation.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.cyvifen.base.event.Event
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.domain.notes.GetNotes
import com.draronex.cyvifen.domain.notes.Note
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.base.delegates.AddDelegate
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class NotesViewModel(
    private val goalId: Long,
    private val createdDate: LocalDate,
    private val settings: SettingsDataStore,
    private val getNotes: GetNotes
) : ViewModel() {

    private val _onNotesLoaded = MutableLiveData<Event<List<Note>>>()
    val onNotesLoaded: LiveData<Event<List<Note>>> = _onNotesLoaded

    private val _items = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = _items

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    /**
     * Reassigned by showAsItems and loadNotes but changed in place by the other mutators, so every
     * access happens under notesMutex.
     */
    private var notes = mutableListOf<Note>()
    private val notesMutex = Mutex()

    /**
     * Replaces the list as given, without sorting, and posts failures to errorLiveData.
     */
    fun showAsItems(notes: List<Note>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                notesMutex.withLock {
                    this@NotesViewModel.notes = notes.toMutableList()
                    prepareItems()
                }
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
        }
    }

    /**
     * The loading flag is set before the coroutine starts and cleared after it, whether the fetch
     * succeeded or not; failures here are only logged and reported.
     */
    fun loadNotes() {
        emitLoading(isLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = getNotes.execute(GetNotes.Params(goalId))
                notesMutex.withLock {
                    notes = result.toMutableList()
                    emitOnNotesLoaded(notes)
                    prepareItems()
                }
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
            }
            emitLoading(isLoading = false)
        }
    }

    fun addNote(note: Note) {
        viewModelScope.launch(Dispatchers.IO) {
            notesMutex.withLock {
                // Notes stay newest first by dateTime, so a new note is re-sorted into place; a
                // single note needs no sort.
                notes.add(note)
                if (notes.size > 1) {
                    notes.sortByDescending { it.dateTime }
                }
                prepareItems()
            }
        }
    }

    fun updateNote(note: Note) {
        viewModelScope.launch(Dispatchers.IO) {
            notesMutex.withLock {
                val index = notes.indexOfFirst { it.id == note.id }
                // An unknown id changes nothing and posts no new rows; a known one keeps its
                // position even if its dateTime changed.
                if (index != -1) {
                    notes[index] = note
                    prepareItems()
                }
            }
        }
    }

    fun deleteNote(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            notesMutex.withLock {
                // Rows are rebuilt even when no note had this id.
                notes.removeAll { it.id == id }
                prepareItems()
            }
        }
    }

    fun setUserTryNote() {
        viewModelScope.launch(Dispatchers.IO) {
            settings.setUserTryNote(true)
        }
    }

    private suspend fun prepareItems() {
        val result = mutableListOf<Any>()

        // The add row always comes first, so an empty notes list still yields one row.
        result.add(AddDelegate.Item(AddDelegate.Type.NOTE))

        val noteItems = notes.map { note ->
            val count = ChronoUnit.DAYS.between(createdDate, note.dateTime) + 1
            NoteDelegate.Item(note, count.toInt())
        }
        result.addAll(noteItems)
        emitItems(result)
    }

    private fun emitOnNotesLoaded(notes: List<Note>) {
        _onNotesLoaded.postValue(Event(notes))
    }

    private fun emitItems(list: List<Any>) {
        // postValue works off the main thread, but if several values are posted before the main
        // thread runs, observers see only the last one.
        _items.postValue(list)
    }

    private fun emitLoading(isLoading: Boolean) {
        _loadingLiveData.postValue(isLoading)
    }

    private fun emitError(e: Throwable) {
        _errorLiveData.postValue(Event(e.message))
    }
}
