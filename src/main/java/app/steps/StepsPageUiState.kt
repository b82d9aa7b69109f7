/*
 * Screen state holding UI steps plus the progress and all-completed event values.
 */
package app.steps

data class StepsPageUiState(
    val steps: List<UiStep>,
    val progressUpdatedEvent: Y9.e_2,
    val allStepsCompletedEvent: Y9.e_2,
)
