/*
 * Room row in the notes table; id stays null until Room generates it on insert, and goalId ties
 * the note to a goal.
 */
package com.draronex.cyvifen.data.notes

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(tableName = "notes")
data class NoteEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val goalId: Long,
    val imageName: String,
    val text: String,
    val dateTime: LocalDateTime,
)
