/*
 * Hands the whole id list to categoryRepository.loadById in one call.
 */
package app.planner

import com.draronex.cyvifen.domain.categories.Category

suspend fun LoadCategoriesByIdsUseCase.loadCategoriesByIds(ids: List<Long>): List<Category> {
    return categoryRepository.loadById(ids)
}
