/*
 * Immutable snapshot of home screen state; updates replace it through copy.
 */
package app.goals

import Y9.InAppReviewEvent

data class HomeUiState(
    val isLoading: Boolean,
    val items: List<Any>,
    val isUserPremium: Boolean,
    val isNewGoalsAllowed: Boolean,
    val showInAppReviewEvent: InAppReviewEvent,
)
