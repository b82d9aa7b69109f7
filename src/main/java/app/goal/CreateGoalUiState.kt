/*
 * Immutable goal-creation screen state: optional image, texts, end date in millis and as text,
 * categories and a creation event.
 */
package app.goal

import android.net.Uri

data class CreateGoalUiState(
    val imageUri: Uri?,
    val title: String,
    val motivation: String,
    val reward: String,
    val endDateMillis: Long,
    val endDateFormatted: String,
    val categoryName: String,
    val categories: List<UiCategory>,
    val goalCreatedEvent: Y9.e_2
)
