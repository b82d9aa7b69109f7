/*
 * Room row for a note tied to a goal; a null id lets Room assign one, which withId copies in.
 */
package app.notes

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity
data class NoteEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val goalId: Long,
    val imageName: String,
    val text: String,
    val dateTime: LocalDateTime
) {
    fun withId(id: Long?): NoteEntity = copy(id = id)
}
