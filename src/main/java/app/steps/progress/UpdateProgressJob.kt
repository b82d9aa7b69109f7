/*
 * Appends a step after a goal's last one, then recomputes the goal's progress, all on the IO
 * dispatcher, and returns the new step.
 */
package app.steps.progress

import com.draronex.cyvifen.domain.steps.Step
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddStepUseCase.updateProgress(goalId: Long, title: String, description: String): Step = withContext(Dispatchers.IO) {
    // 1. Получаем порядок последнего шага до вставки
    val lastOrder = stepRepository.getLastOrder(goalId)

    // 2. Создаём новый шаг с порядком, на 1 больше последнего
    val newOrder = lastOrder + 1
    val step = stepRepository.addStep(goalId, title, description, false, newOrder)

    // 3. Пересчитываем прогресс
    val steps = stepRepository.getStepsByGoal(step.goalId)
    val completedSteps = steps.count { it.completed }
    // Rounds to the nearest whole percent: 1 of 3 completed gives 33, and 2 of 3 gives 67.
    val progress = ((completedSteps.toFloat() / steps.size) * 100).roundToInt()

    goalRepository.updateProgress(progress, step.goalId)

    // The step returned is the one addStep produced, not the copy reread in the list.
    step
}
