/*
 * Cleans up after a back-stack animation has settled: pending entries are reported complete to the
 * navigator's state, and float values kept for entries other than the target are discarded.
 */
package app.navigation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import kotlinx.coroutines.CoroutineScope

class NavEntryCleaner(
    val stateFlow: Transition<NavBackStackEntry>,
    val entries: MutableMap<String, Float>,
    val pendingEntries: State<List<NavBackStackEntry>>,
    val navigator: ComposeNavigator
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (stateFlow.currentState == stateFlow.targetState) {
            pendingEntries.value.forEach {
                navigator.state.markTransitionComplete(it)
            }

            // filter builds a separate map, so removing from entries inside forEach does not
            // modify the map being iterated.
            entries.filter { it.key != stateFlow.targetState.id }.forEach { (entry, _) ->
                entries.remove(entry)
            }
        }
    }
}
