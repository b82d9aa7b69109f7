/*
 * Route content for two screens that read no arguments. caseId 0 (enterContent) renders
 * LayoutUtils.BlankScreen, and any other id (exitContent) renders ClientFactory.StaticScreen, each
 * given 0 and the Composer. The scope, entry and changed inputs are not read.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import client.ClientFactory

import clock.LayoutUtils

import kotlin.jvm.internal.Lambda

class SimpleScreenContent(arity: Int, val caseId: Int) : Lambda<Unit>(arity),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    companion object {
        @JvmField val enterContent = SimpleScreenContent(4, 0)
        @JvmField val exitContent = SimpleScreenContent(4, 1)
    }

    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (caseId) {
            0 -> LayoutUtils.BlankScreen(0, composer)
            else -> ClientFactory.StaticScreen(0, composer)
        }
    }
}
