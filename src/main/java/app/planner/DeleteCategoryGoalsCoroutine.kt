/*
 * Deletes a category and each of its goals, clearing each goal's steps, notes and image first.
 */
package app.planner

suspend fun DeleteCategoryUseCase.deleteCategoryGoals(id: Long) {
    // delete goals of category
    val goalList = goalRepository.loadGoalsByCategories(id)
    goalList.forEach { goal ->
        goalStepRepository.deleteStepsForGoal(goal.id)
        noteImageRepository.deleteNotesForGoal(goal.id)
        goalRepository.deleteGoalImage(goal.id)
        goalRepository.deleteGoal(goal.id)
    }
    // The category is removed last, so a failure partway leaves it in place.
    categoryRepository.deleteCategory(id)
}
