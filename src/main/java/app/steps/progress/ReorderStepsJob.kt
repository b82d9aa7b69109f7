/*
 * Persists a new step sequence on the IO dispatcher.
 */
package app.steps.progress

import com.draronex.cyvifen.domain.steps.Step
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReorderStepsUseCase.reorderSteps(steps: List<Step>) {
    withContext(Dispatchers.IO) {
        // List position becomes the order, starting at 1, so the third step gets order 3 whatever
        // its old value.
        val updatedSteps = steps.mapIndexed { index, step -> step.copy(order = index + 1) }
        stepRepository.reorderSteps(updatedSteps)
    }
}
