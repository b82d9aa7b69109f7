/*
 * Runs the deletion service's sync for the current goal on the IO dispatcher, then raises
 * goalDeletedEvent. Mask 15 leaves completed and the other three events unchanged.
 */
package goal.ui

import events.TriggeredEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncGoalsAction(private val viewModel: GoalViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.deletionService.sync(viewModel.goalId)
        }

        viewModel.updateState(
            GoalUiState.copy(
                viewModel.uiState,
                false,
                null,
                null,
                null,
                TriggeredEvent,
                15
            )
        )
    }
}
