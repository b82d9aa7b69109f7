/*
 * Immutable snapshot of the goal-editing form: image, texts, end date as epoch millis plus display
 * string, category choices and the update event.
 */
package app.goal2

import android.net.Uri

import Y9.GoalUpdatedEvent

data class EditGoalUiState(
    val imageUri: Uri?,
    val imageName: String,
    val title: String,
    val motivation: String,
    val reward: String,
    val endDateMillis: Long,
    val endDateFormatted: String,
    val categoryName: String,
    val completed: Boolean,
    val categories: List<UiCategory>,
    val goalUpdatedEvent: GoalUpdatedEvent
)
