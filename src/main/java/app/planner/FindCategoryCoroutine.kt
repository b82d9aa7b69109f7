/*
 * Passes the text to categoryRepository.findCategory and returns its Category unchanged.
 */
package app.planner

import com.draronex.cyvifen.domain.categories.Category

suspend fun FindCategoryUseCase.findCategory(text: String): Category {
    return categoryRepository.findCategory(text)
}
