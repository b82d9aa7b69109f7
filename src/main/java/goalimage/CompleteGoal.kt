/*
 * Fetches the goal and writes back a copy with completed set to true.
 */
package goalimage

suspend fun completeGoal(service: GoalService, goalId: Long) {
    val goal = service.repository.getGoal(goalId)
    service.repository.updateGoal(goal.copy(completed = true))
}
