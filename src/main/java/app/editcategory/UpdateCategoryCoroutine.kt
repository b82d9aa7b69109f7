/*
 * Saves the loaded category under the state's current name on Dispatchers.IO, then marks
 * categoryUpdatedEvent. loadCategory must have run first, or category!! throws.
 */
package app.editcategory

import app.planner.UpdateCategoryCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateCategory(editCategoryViewModel: EditCategoryViewModel) {
    val updateRepository = editCategoryViewModel.updateRepository
    val copy = editCategoryViewModel.category!!.copy(name = editCategoryViewModel.state().name)
    withContext(Dispatchers.IO, UpdateCategoryCoroutine(updateRepository, copy))
    val state = editCategoryViewModel.state()
    editCategoryViewModel.setState(state.copy(categoryUpdatedEvent = Y9.d_2.a))
}
