/*
 * Stores the step as given on the IO dispatcher. No progress recount follows.
 */
package app.steps.progress

import com.draronex.cyvifen.domain.steps.Step
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InsertStepUseCase.insertStep(step: Step) {
    withContext(Dispatchers.IO) { stepRepository.insertStep(step) }
}
