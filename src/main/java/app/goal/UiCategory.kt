/*
 * Holds a plain id and name pair for the category list.
 */
package app.goal

data class UiCategory(
    val id: Long,
    val name: String
)
