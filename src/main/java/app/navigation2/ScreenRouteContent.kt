/*
 * Renders destinations that take no AppContainer, chosen by caseId. Each receives a fixed changed
 * value of 0 and callbacks built from navController. Two branches chain into the loading flow.
 * Case 5 completes by navigating to "fakeLoading". The final branch renders FakeLoadingScreen,
 * whose completion navigates to "home" while popping up to and including "fakeLoading", so going
 * back from home does not return to that screen.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import cursor.CursorUtil
import dispatch.DispatchScreens
import goal.GoalScreens
import track.TrackScreens
import app.ui2.AppHelpers

import kotlin.jvm.internal.Lambda

class ScreenRouteContent(
    val navController: NavHostController,
    val caseId: Int,
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Any caseId outside 0 to 5 renders the loading screen.
        when (caseId) {
            0 -> {
                // -1 appears only when arguments are null; a bundle without "id" yields 0.
                val goalIdValue = backStackEntry.arguments?.getLong("id") ?: -1L
                TrackScreens.ItemRoute(
                    goalId = goalIdValue,
                    onBack = Y1.q_2(navController, 11),
                    composer = composer,
                    changed = 0,
                )
            }
            1 -> {
                // Bundle.getString returns null for a missing key, so "unknown" covers both a
                // missing bundle and a missing "source" value. This matches the argument's
                // declared default.
                val sourceValue = backStackEntry.arguments?.getString("source") ?: "unknown"
                AppHelpers.MainRoute(
                    initialSource = sourceValue,
                    onNavigateToPremium = Y1.q_2(navController, 21),
                    onNavigateToNote = Y1.q_2(navController, 22),
                    onNavigateToCompletedGoals = Y1.q_2(navController, 23),
                    onNavigateToHome = Y1.q_2(navController, 24),
                    composer = composer,
                    changed = 0,
                )
            }
            2 -> {
                CursorUtil.PromptScreen(
                    onNavigateToPremium = Y1.q_2(navController, 25),
                    composer = composer,
                    changed = 0,
                )
            }
            3 -> {
                DispatchScreens.DispatchRoute(
                    onBack = Y1.q_2(navController, 26),
                    composer = composer,
                    changed = 0,
                )
            }
            4 -> {
                com.bumptech.glide.c_2.i(
                    onBack = Y1.q_2(navController, 27),
                    onShowToast = Y1.q_2(navController, 28),
                    composer = composer,
                    changed = 0,
                )
            }
            5 -> {
                com.bumptech.glide.d_2.g(
                    onBack = Y1.q_2(navController, 29),
                    onComplete = NavigateAction(navController, 0),
                    composer = composer,
                    changed = 0,
                )
            }
            else -> {
                GoalScreens.FakeLoadingScreen(
                    onComplete = NavigateAction(navController, 1),
                    composer = composer,
                    changed = 0,
                )
            }
        }
    }
}
