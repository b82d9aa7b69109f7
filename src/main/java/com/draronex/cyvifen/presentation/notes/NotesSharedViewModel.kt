/*
 * Passes note create, update and delete notices between screens that share this ViewModel, each
 * value wrapped in an Event. A delete passes only the note id.
 */
package com.draronex.cyvifen.presentation.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.draronex.cyvifen.base.event.Event
import com.draronex.cyvifen.domain.notes.Note

class NotesSharedViewModel : ViewModel() {
    private val _onNoteCreated = MutableLiveData<Event<Note>>()
    val onNoteCreated: LiveData<Event<Note>> = _onNoteCreated

    private val _onNoteUpdated = MutableLiveData<Event<Note>>()
    val onNoteUpdated: LiveData<Event<Note>> = _onNoteUpdated

    private val _onNoteDeleted = MutableLiveData<Event<Long>>()
    val onNoteDeleted: LiveData<Event<Long>> = _onNoteDeleted

    /**
     * postValue can be called from any thread and delivers on the main thread, but several posts
     * before delivery keep only the last one.
     */
    fun postOnNoteCreated(note: Note) {
        _onNoteCreated.postValue(Event(note))
    }

    fun postOnNoteUpdated(note: Note) {
        _onNoteUpdated.postValue(Event(note))
    }

    fun postOnNoteDeleted(id: Long) {
        _onNoteDeleted.postValue(Event(id))
    }
}
