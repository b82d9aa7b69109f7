/*
 * Loads one category by id, returning null when the repository finds none.
 */
package app.planner

import com.draronex.cyvifen.domain.categories.Category

suspend fun LoadCategoryUseCase.loadCategory(id: Long): Category? {
    return categoryRepository.loadById(id)
}
