/*
 * Passes the edited category straight to categoryRepository.updateCategory without checks.
 */
package app.planner

import com.draronex.cyvifen.domain.categories.Category

suspend fun UpdateCategoryUseCase.updateCategory(category: Category) {
    categoryRepository.updateCategory(category)
}
