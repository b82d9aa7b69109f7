/*
 * Triggers the in-app review event in UI state only when a review is due.
 */
package app.goals

import events.TriggeredEvent

suspend fun CyviFenViewModel.reviewPrompt() {
    val event = dateFormatter.shouldShowReview()
    if (event) {
        updateUiState(
            currentUiState().copy(showInAppReviewEvent = TriggeredEvent)
        )
    }
}
