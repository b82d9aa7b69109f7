package com.draronex.cyvifen.presentation.goals

import com.draronex.cyvifen.domain.notes.Note

/** A goal's notes with the ids still to be created, updated and deleted. */
data class NotesParams(
    val notes: List<Note>,
    val notesToCreate: List<Long>,
    val notesToUpdate: List<Long>,
    val notesToDelete: List<Long>
)
