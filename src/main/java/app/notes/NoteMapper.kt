/*
 * Maps a Room note row to the domain Note, turning a null id into 0.
 */
package app.notes

import com.draronex.cyvifen.domain.notes.Note

internal object NoteMapper {
    fun toNote(entity: NoteEntity) = Note(
        id = entity.id ?: 0,
        goalId = entity.goalId,
        imageName = entity.imageName,
        text = entity.text,
        dateTime = entity.dateTime
    )
}
