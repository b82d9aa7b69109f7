/*
 * Loads a goal's steps on the IO dispatcher, sorted by order. Steps with equal order keep the
 * repository's order.
 */
package app.steps.progress

import com.draronex.cyvifen.domain.steps.Step
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GetStepsUseCase.getSteps(goalId: Long): List<Step> = withContext(Dispatchers.IO) { stepRepository.getStepsByGoal(goalId).sortedBy { it.order } }
