/*
 * Returns whatever the repository reports as active goals.
 */
package goalimage

suspend fun getActiveGoals(service: ActiveGoalsService) = service.repository.getActiveGoals()
