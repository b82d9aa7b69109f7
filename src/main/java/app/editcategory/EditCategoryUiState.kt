/*
 * Screen state: the name being edited plus update and delete event markers.
 */
package app.editcategory

data class EditCategoryUiState(
    val name: String,
    val categoryUpdatedEvent: Y9.e_2,
    val categoryDeletedEvent: Y9.e_2
)
