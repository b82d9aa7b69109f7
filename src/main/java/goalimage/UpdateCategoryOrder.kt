/*
 * Passes categoryOrder first and goalId second to the repository's updateProgress.
 */
package goalimage

suspend fun updateCategoryOrder(service: CategoryOrderService, goalId: Long, categoryOrder: Int) {
    service.repository.updateProgress(categoryOrder, goalId)
}
