/*
 * ToggleOptionCoroutine sets buttonEnabled true exactly when any option is selected.
 */
package app.options

data class ScreenUiState(
    val options: List<Option>,
    val buttonEnabled: Boolean,
)
