/*
 * Saves a new category order that is taken from list position.
 */
package app.planner

import com.draronex.cyvifen.domain.categories.Category

suspend fun SaveCategoryOrderUseCase.saveCategoryOrder(sortedCategories: List<Category>) {
    // Orders start at 1, so a three-item list gets 1, 2, 3.
    val sorted = sortedCategories.mapIndexed { index, category ->
        category.copy(order = index + 1)
    }
    return categoryRepository.updateCategories(sorted)
}
