/*
 * Reloads the active goals for the current goal on the IO dispatcher, logs an analytics event,
 * then raises goalCompletedEvent. Mask 29 keeps completed and the other three events.
 */
package goal.ui

import analytics.Analytics
import analytics.AnalyticsEvent
import events.TriggeredEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReloadGoalsAction(private val viewModel: GoalViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.activeGoalsService.reload(viewModel.goalId)
        }

        Analytics.log(AnalyticsEvent(4))

        viewModel.updateState(
            GoalUiState.copy(
                viewModel.uiState,
                false,
                TriggeredEvent,
                null,
                null,
                null,
                29
            )
        )
    }
}
