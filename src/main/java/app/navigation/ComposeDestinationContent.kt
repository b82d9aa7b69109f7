/*
 * Bundles everything an AnimatedNavHost call needs (controller, graph, enter and exit transition
 * builders, changed bits) into a function of composer and flags, so the host can be composed later
 * by invoking this object with a composer.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import app.dispatch.AnimatedNavHost

class ComposeDestinationContent(
    val navController: NavHostController,
    val navigator: NavGraph,
    val enterContent: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    val exitContent: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    val changed: Int,
    val kind: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        // Sets the lowest bit of the stored changed bits before updateChangedFlags rewrites them
        // for the host.
        val i2 = updateChangedFlags(changed or 1)
        AnimatedNavHost(
            navController,
            navigator,
            enterContent,
            exitContent,
            composer,
            i2
        )
    }
}
