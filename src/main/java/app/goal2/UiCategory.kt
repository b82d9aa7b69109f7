/*
 * Pairs a category id with its display name for the goal view model.
 */
package app.goal2

internal data class UiCategory(val id: Long, val name: String)
