/*
 * Fetches the goal's steps through the view model, keeps a mutable copy as its working list, and
 * publishes them as UI steps.
 */
package app.steps

import kotlinx.coroutines.CoroutineScope

class LoadStepsAction(private val viewModel: StepsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loaded = viewModel.getSteps(viewModel.goalId)
        viewModel.steps = loaded.toMutableList()
        viewModel.updateState(
            viewModel.currentState().copy(steps = StepsViewModel.toUiSteps(viewModel))
        )
    }
}
