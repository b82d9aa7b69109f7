/*
 * Supplies the enter or exit transition for a navigation animation over back-stack entries. With
 * kind 0 it answers for the entry being shown, reading targetState; any other kind answers for the
 * entry being left, reading initialState. While the navigator reports a pop, the transition comes
 * from the caller's selector; otherwise a fixed 200 millisecond fade is returned. The result is
 * typed Any? so one class can serve both roles.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator

class TransitionSpecProvider(
    val navigator: ComposeNavigator,
    val selector: AnimatedContentTransitionScope<NavBackStackEntry>.() -> Any?,
    val kind: Int
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): Any? {
        return when (kind) {
            0 -> {
                // The cast throws if the target entry's destination is not a
                // ComposeNavigator.Destination.
                val destination = p1.targetState.destination as ComposeNavigator.Destination
                if (navigator.isPop.value) {
                    // no destination in the hierarchy supplies its own transition
                    destination.hierarchy.forEach { parent ->
                        when (parent) {
                            is ComposeNavigator.Destination -> Unit
                            is ComposeNavGraphNavigator.ComposeNavGraph -> Unit
                        }
                    }
                    // A null from the selector passes the cast; a non-null value that is not an
                    // EnterTransition throws.
                    selector.invoke(p1) as EnterTransition?
                } else {
                    destination.hierarchy.forEach { parent ->
                        when (parent) {
                            is ComposeNavigator.Destination -> Unit
                            is ComposeNavGraphNavigator.ComposeNavGraph -> Unit
                        }
                    }
                    // Push path: tween(200) fades in over 200 milliseconds with the default
                    // easing.
                    fadeIn(tween(200))
                }
            }
            else -> {
                val destination = p1.initialState.destination as ComposeNavigator.Destination
                if (navigator.isPop.value) {
                    destination.hierarchy.forEach { parent ->
                        when (parent) {
                            is ComposeNavigator.Destination -> Unit
                            is ComposeNavGraphNavigator.ComposeNavGraph -> Unit
                        }
                    }
                    // Same contract as the enter case, but the selector's value must be an
                    // ExitTransition or null.
                    selector.invoke(p1) as ExitTransition?
                } else {
                    destination.hierarchy.forEach { parent ->
                        when (parent) {
                            is ComposeNavigator.Destination -> Unit
                            is ComposeNavGraphNavigator.ComposeNavGraph -> Unit
                        }
                    }
                    fadeOut(tween(200))
                }
            }
        }
    }
}
