/*
 * Passes the whole goal list to the repository in one call.
 */
package goalimage

import com.draronex.cyvifen.domain.goals.Goal

suspend fun saveGoals(service: GoalBatchService, goals: ArrayList<Goal>) {
    service.repository.saveGoals(goals)
}
