/*
 * Hides a dialog by clearing its visibility state, then passes the chosen option to onResult.
 */
package settings

import androidx.compose.runtime.MutableState

private fun dialogOptionAction(
    it: Int,
    visibleState: MutableState<Boolean>,
    onResult: (Int) -> Unit
) {
    visibleState.value = false
    onResult(it)
}
