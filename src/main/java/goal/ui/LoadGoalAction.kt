/*
 * Looks up the goal by the view model's goalId and copies its completed flag into the UI state,
 * while mask 30 keeps all four events.
 */
package goal.ui

class LoadGoalAction(private val viewModel: GoalViewModel) {
    suspend operator fun invoke() {
        val goal = viewModel.lookupService.find(viewModel.goalId)

        viewModel.updateState(
            GoalUiState.copy(
                viewModel.uiState,
                goal.completed,
                null,
                null,
                null,
                null,
                30
            )
        )
    }
}
