/*
 * Returns the repository's completed goals without further filtering.
 */
package goalimage

suspend fun getCompletedGoals(service: CompletedGoalsService) =
    service.repository.getCompletedGoals()
