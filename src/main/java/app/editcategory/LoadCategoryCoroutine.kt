/*
 * Fetches the category on Dispatchers.IO, keeps it on the view model, then copies its name into
 * state; the result must be a Category or the cast throws.
 */
package app.editcategory

import app.planner.LoadCategoryCoroutine
import com.draronex.cyvifen.domain.categories.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCategory(editCategoryViewModel: EditCategoryViewModel) {
    val loadRepository = editCategoryViewModel.loadRepository
    val withContext = withContext(Dispatchers.IO, LoadCategoryCoroutine(loadRepository, editCategoryViewModel.categoryId))
    editCategoryViewModel.category = withContext as Category
    val state = editCategoryViewModel.state()
    editCategoryViewModel.setState(state.copy(name = editCategoryViewModel.category!!.name))
}
