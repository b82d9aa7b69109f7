/*
 * Moves one step within the view model's list in place, saves the new order and republishes the UI
 * steps.
 */
package app.steps

import kotlinx.coroutines.CoroutineScope

class MoveStepAction(
    private val viewModel: StepsViewModel,
    private val toIndex: Int,
    private val fromIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val steps = viewModel.steps
        val moved = steps.removeAt(fromIndex)
        // toIndex applies after the removal: moving from 0 to 2 in [A,B,C] gives [B,C,A].
        steps.add(toIndex, moved)
        viewModel.reorderSteps(viewModel.steps)
        viewModel.updateState(
            viewModel.currentState().copy(steps = StepsViewModel.toUiSteps(viewModel))
        )
    }
}
