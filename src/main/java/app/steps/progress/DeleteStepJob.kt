/*
 * Deletes a step on the IO dispatcher, reading it first so that its goalId is still known, then
 * recomputes that goal's progress.
 */
package app.steps.progress

import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeleteStepUseCase.deleteStep(stepId: Long) {
    withContext(Dispatchers.IO) {
        val step = stepRepository.getStep(stepId)
        stepRepository.deleteStep(stepId)

        val steps2 = stepRepository.getStepsByGoal(step.goalId)
        val completedSteps2 = steps2.count { it.completed }
        // The guard avoids 0f/0 = NaN, which roundToInt() throws on, once the last step is gone.
        // For example, 1 of 3 done gives 33.
        val progress2 = if (completedSteps2 != 0) ((completedSteps2.toFloat() / steps2.size) * 100).roundToInt() else 0
        goalRepository.updateProgress(progress2, step.goalId)
    }
}
