/*
 * Converts between notes rows and domain Note objects field by field, so both sides carry the same
 * goalId, imageName, text and dateTime.
 */
package com.draronex.cyvifen.data.notes

import com.draronex.cyvifen.domain.notes.Note

class NoteMapper {
    fun toNote(entity: NoteEntity): Note {
        return with(entity) {
            Note(
                id = id ?: 0,
                goalId = goalId,
                imageName = imageName,
                text = text,
                dateTime = dateTime
            )
        }
    }

    fun toEntity(note: Note): NoteEntity {
        return with(note) {
            NoteEntity(
                id = id,
                goalId = goalId,
                imageName = imageName,
                text = text,
                dateTime = dateTime
            )
        }
    }
}
