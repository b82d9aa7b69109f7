/*
 * Display-ready goal fields, all held as strings, including the formatted end date.
 */
package app.goal.detail

data class GoalDetailsUiState(
    val imageName: String,
    val title: String,
    val motivation: String,
    val reward: String,
    val endDate: String,
    val categoryName: String
)
