/*
 * Returns all categories sorted ascending by order, with ties keeping repository order.
 */
package app.planner

import com.draronex.cyvifen.domain.categories.Category

suspend fun LoadSortedCategoriesUseCase.loadSortedCategories() : List<Category> {
    return categoryRepository.loadAllCategories().sortedBy { it.order }
}
