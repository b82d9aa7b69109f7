/*
 * One note ready for display: createdDate is already formatted text and daysFromStart counts from
 * 1.
 */
package app.notes.ui

data class UiNote(
    val id: Long,
    val imageName: String,
    val text: String,
    val daysFromStart: Int,
    val createdDate: String,
)
