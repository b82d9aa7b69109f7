/*
 * Looks up one goal by its id through the repository.
 */
package goalimage

suspend fun getGoal(service: GoalLookupService, goalId: Long) = service.repository.getGoal(goalId)
