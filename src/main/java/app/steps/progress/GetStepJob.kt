/*
 * Fetches one step by id on the IO dispatcher, off the caller's thread.
 */
package app.steps.progress

import com.draronex.cyvifen.domain.steps.Step
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GetStepUseCase.getStep(stepId: Long): Step = withContext(Dispatchers.IO) { stepRepository.getStep(stepId) }
