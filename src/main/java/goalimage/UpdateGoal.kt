/*
 * Writes the given goal to the repository unchanged.
 */
package goalimage

import com.draronex.cyvifen.domain.goals.Goal

suspend fun updateGoal(service: GoalUpdateService, goal: Goal) {
    service.repository.updateGoal(goal)
}
