/*
 * Decides whether the goal's streak may advance. When the limits reject it and five or more active
 * entries exist, it raises restoreNotAllowedEvent and stops. Otherwise it advances the streak on
 * the IO dispatcher and raises goalRestoredEvent.
 */
package goal.ui

import events.TriggeredEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckGoalLimitAction(private val viewModel: GoalViewModel) {
    suspend operator fun invoke() {
        val goalId = viewModel.goalId

        // The active goal count is only checked when neither limit check lets the goal through
        if (!viewModel.limits.isAllowed()) {
            if (!viewModel.limits.check()) {
                val entries = withContext(Dispatchers.IO) {
                    viewModel.activeService.list()
                }

                // Mask 23 sets bits 1, 2, 4 and 16, so it keeps every field except
                // restoreNotAllowedEvent, and the false passed for completed is ignored.
                if (entries.size >= 5) {
                    viewModel.updateState(
                        GoalUiState.copy(
                            viewModel.uiState,
                            false,
                            null,
                            null,
                            TriggeredEvent,
                            null,
                            23
                        )
                    )
                    return
                }
            }
        }

        withContext(Dispatchers.IO) {
            viewModel.streakService.advance(goalId)
        }

        // Mask 27 sets bits 1, 2, 8 and 16, so goalRestoredEvent is the only field replaced.
        viewModel.updateState(
            GoalUiState.copy(
                viewModel.uiState,
                false,
                null,
                TriggeredEvent,
                null,
                null,
                27
            )
        )
    }
}
