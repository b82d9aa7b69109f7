/*
 * Deletes the goal's dao row, its notes, its image, then the goal record itself, in that order.
 */
package goalimage

suspend fun deleteGoal(service: GoalDeletionService, goalId: Long) {
    service.goalDao.deleteById(goalId)
    service.noteImageRepository.deleteNotesForGoal(goalId)
    service.repository.deleteGoalImage(goalId)
    service.repository.deleteGoal(goalId)
}
