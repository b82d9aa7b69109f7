/*
 * Immutable state: the category name and the event set after saving it.
 */
package app.category

data class CreateCategoryUiState(
    val name: String,
    val categoryCreatedEvent: Y9.e_2,
)
