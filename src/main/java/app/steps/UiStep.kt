/*
 * Display copy of a step: id, title, description and completion flag.
 */
package app.steps

data class UiStep(
    val id: Long,
    val title: String,
    val description: String,
    val completed: Boolean
)
