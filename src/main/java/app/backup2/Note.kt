/*
 * Serializable backup record of one note, nested in Goal, keeping its date-time as text.
 */
package app.backup2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.draronex.cyvifen.domain.backup.v1.Note")
data class Note(
    val imageName: String,
    val text: String,
    val dateTime: String,
)
