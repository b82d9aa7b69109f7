/*
 * Moves a goal to the end of both orderings and marks it not completed.
 */
package goalimage

suspend fun advanceGoalCounters(store: GoalStreakService, goalId: Long) {
    // A null maximum becomes 0, so maxima of 4 and null give order 5 and categoryOrder 1.
    val maxOrder = store.repository.getMaxGoalOrder() ?: 0
    val maxCategoryOrder = store.repository.getMaxGoalCategoryOrder() ?: 0
    val goal = store.repository.getGoal(goalId)
    store.repository.updateGoal(
        goal.copy(
            completed = false,
            order = maxOrder + 1,
            categoryOrder = maxCategoryOrder + 1
        )
    )
}
