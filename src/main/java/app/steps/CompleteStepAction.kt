/*
 * Sets one step's completed flag, saves the new list and that step through the view model, then
 * recomputes the goal's percentage. It pushes a new UI state whose completion event equals the
 * progress event only at 100 percent.
 */
package app.steps

import com.draronex.cyvifen.domain.steps.Step
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

class CompleteStepAction(
    private val viewModel: StepsViewModel,
    private val stepId: Long,
    private val completed: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var updatedStep: Step? = null
        val updatedSteps = viewModel.steps.map { step ->
            if (step.id == stepId) {
                val changedStep = step.copy(completed = completed)
                updatedStep = changedStep
                changedStep
            } else {
                step
            }
        }
        viewModel.steps = updatedSteps.toMutableList()
        // This throws if no step has stepId, so the division below never sees an empty list.
        viewModel.updateStep(updatedStep!!)

        val completedCount = viewModel.steps.count { it.completed }
        // For example, 2 of 3 completed gives 66.67, which rounds to 67.
        val progress = (completedCount.toFloat() / viewModel.steps.size * 100).roundToInt()
        viewModel.updateProgress(viewModel.goalId, progress)

        val triggered = Y9.d_2.a
        val completedEvent: Y9.e_2 = if (progress == 100) triggered else Y9.c_2.b
        viewModel.updateState(
            viewModel.currentState().copy(
                steps = StepsViewModel.toUiSteps(viewModel),
                progressUpdatedEvent = triggered,
                allStepsCompletedEvent = completedEvent
            )
        )
    }
}
