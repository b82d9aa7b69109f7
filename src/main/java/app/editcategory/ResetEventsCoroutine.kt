/*
 * Deletes through DeleteCategoryGoalsCoroutine on Dispatchers.IO, then sets categoryDeletedEvent.
 * State is read after the IO work, so changes made meanwhile are kept.
 */
package app.editcategory

import app.planner.DeleteCategoryGoalsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resetEvents(editCategoryViewModel: EditCategoryViewModel) {
    val deleteRepository = editCategoryViewModel.deleteRepository
    withContext(Dispatchers.IO, DeleteCategoryGoalsCoroutine(deleteRepository, editCategoryViewModel.categoryId))
    val state = editCategoryViewModel.state()
    editCategoryViewModel.setState(state.copy(categoryDeletedEvent = Y9.d_2.a))
}
