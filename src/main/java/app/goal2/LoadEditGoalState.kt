/*
 * Loads the goal for goalId, its category and the full category list into the view model's fields,
 * then copies them into the current UI state in a single update. Fields not named in the copy keep
 * their current values.
 */
package app.goal2

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

suspend fun GoalViewModel.loadEditGoalState() {
    goal = goalRepository.getGoal(goalId)
    // goal!! throws if getGoal returned null, so a missing goal aborts before any state is
    // updated.
    category = categoryRepository.getCategory(goal!!.categoryId)
    categories = categoryRepository.getCategories()
    val current = getState()

    updateState(
        current.copy(
            imageName = goal!!.imageName,
            title = goal!!.title,
            motivation = goal!!.description,
            reward = goal!!.reward,
            endDateMillis = LocalDateTime
                .of(goal!!.endDate, LocalTime.now())
                .atOffset(ZoneOffset.UTC)
                .toInstant()
                .toEpochMilli(),
            endDateFormatted = goal!!.endDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
            categoryName = category?.name ?: "",
            categories = categories.map { UiCategory(it.id, it.name) },
            completed = goal!!.completed
        )
    )
}
