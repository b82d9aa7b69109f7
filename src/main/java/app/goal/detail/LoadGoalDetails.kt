/*
 * Loads a goal and its category through the view model's repositories and publishes them as one
 * new UI state.
 */
package app.goal.detail

import kotlinx.coroutines.flow.update

import com.draronex.cyvifen.domain.categories.Category
import com.draronex.cyvifen.domain.goals.Goal

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

internal suspend fun fetchGoalDetails(viewModel: GoalDetailsViewModel) {
    val goal: Goal = viewModel.goalRepository.findGoal(viewModel.goalId)

    // A missing category leaves categoryName empty.
    val category: Category? = viewModel.categoryRepository.getCategory(goal.categoryId)

    // Copies from the current state; endDate uses the same medium localized format as the
    // placeholder.
    val newState = viewModel.uiStateFlow.value.copy(
        imageName = goal.imageName,
        title = goal.title,
        motivation = goal.description,
        reward = goal.reward,
        endDate = goal.endDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
        categoryName = category?.name.orEmpty(),
    )
    viewModel.uiStateFlow.update { newState }
}
