/*
 * Renders one navigation destination, chosen by caseId. Each branch reads any id argument from the
 * back stack entry and builds the callbacks that destination needs from navController. It then
 * calls the screen's composable with the shared AppContainer and the caller's Composer. caseId
 * never changes after construction, so an instance always renders the same destination. Callbacks
 * are either NavigateAction instances, whose effects are shown in their own class, or values
 * returned by Y1.q_2 and p_2 for a case number.
 */
package app.navigation2

import Y1.p_2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import client.ClientFactory

import clock.ClockSource
import app.common.UiHelpers
import detail.DetailScreens
import di.AppContainer
import goal.GoalScreens
import mapping.CategoryMapper
import track.TrackScreens
import app.ui2.AppHelpers

import kotlin.jvm.internal.Lambda

/**
 * navigator is passed unchanged to every destination that takes one. Each callback captures
 * navController, so navigation always acts on the controller this object was built with. Arity 4
 * matches the four invoke parameters.
 */
class ComposableRouteContent(
    val navigator: AppContainer,
    val navController: NavHostController,
    val caseId: Int,
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * scope and changed are not read. Every branch passes its own fixed changed constant instead:
     * 0x40 in each branch that reads an id argument, and 0x08 in the others.
     */
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Any caseId above 11, and any negative one, falls into the final branch, which renders
        // the goal notes route.
        when (caseId) {
            0 -> {
                // A null arguments bundle yields -1. A bundle without "id" yields 0, because
                // Bundle.getLong returns 0 for a missing key. So the destination sees -1 only when
                // the entry has no arguments at all.
                val goalIdValue = backStackEntry.arguments?.getLong("id") ?: -1L
                val onBack: () -> Unit = Y1.q_2(navController, 7)
                AppHelpers.StepRoute(
                    goalId = goalIdValue,
                    navigator = navigator,
                    onBack = onBack,
                    composer = composer,
                    changed = 0x40,
                )
            }
            1 -> {
                // This route reads its argument under "goalId", not "id". The same fallbacks
                // apply: -1 when there are no arguments, 0 when the key is absent.
                val goalIdValue = backStackEntry.arguments?.getLong("goalId") ?: -1L
                val onBack: () -> Unit = Y1.q_2(navController, 8)
                val onNavigateToSteps: () -> Unit = Y1.q_2(navController, 9)
                GoalScreens.GoalRoute(
                    goalId = goalIdValue,
                    navigator = navigator,
                    onBack = onBack,
                    onNavigateToSteps = onNavigateToSteps,
                    composer = composer,
                    changed = 0x40,
                )
            }
            2 -> {
                val noteIdValue = backStackEntry.arguments?.getLong("id") ?: -1L
                val onBack: () -> Unit = Y1.q_2(navController, 10)
                AppHelpers.NoteRoute(
                    noteId = noteIdValue,
                    navigator = navigator,
                    onBack = onBack,
                    composer = composer,
                    changed = 0x40,
                )
            }
            3 -> {
                val onNavigateToHome: () -> Unit = Y1.q_2(navController, 12)
                val onNavigateToInsights: () -> Unit = Y1.q_2(navController, 13)
                val onNavigateToPremium: () -> Unit = Y1.q_2(navController, 14)
                val onBack: () -> Unit = p_2(navController, 3)
                ClientFactory.OverviewRoute(
                    navigator = navigator,
                    onNavigateToHome = onNavigateToHome,
                    onNavigateToInsights = onNavigateToInsights,
                    onNavigateToPremium = onNavigateToPremium,
                    onBack = onBack,
                    composer = composer,
                    changed = 0x08,
                )
            }
            4 -> {
                val onBack: () -> Unit = Y1.q_2(navController, 15)
                DetailScreens.DetailRoute(
                    navigator = navigator,
                    onBack = onBack,
                    composer = composer,
                    changed = 0x08,
                )
            }
            5 -> {
                val onNavigateToCompletedGoals: () -> Unit = Y1.q_2(navController, 2)
                val onNavigateToNotes: () -> Unit = Y1.q_2(navController, 3)
                val onNavigateToScratchpad: () -> Unit = p_2(navController, 2)
                val onNavigateToCalendar: () -> Unit = Y1.q_2(navController, 4)
                val onNavigateToBrowse: () -> Unit = Y1.q_2(navController, 5)
                val onNavigateToProfile: () -> Unit = Y1.q_2(navController, 6)
                // HomeRoute takes its arguments by position, so the six callbacks must stay in
                // this order to land on the matching parameters.
                ClockSource.HomeRoute(
                    navigator,
                    onNavigateToCompletedGoals,
                    onNavigateToNotes,
                    onNavigateToScratchpad,
                    onNavigateToCalendar,
                    onNavigateToBrowse,
                    onNavigateToProfile,
                    composer,
                    0x08,
                )
            }
            6 -> {
                // Same fallback as case 0: -1 with no arguments, 0 when the bundle lacks "id".
                val goalIdValue = backStackEntry.arguments?.getLong("id") ?: -1L
                val onBack: () -> Unit = Y1.q_2(navController, 17)
                com.bumptech.glide.d_2.e(
                    goalId = goalIdValue,
                    navigator = navigator,
                    onBack = onBack,
                    composer = composer,
                    changed = 0x40,
                )
            }
            7 -> {
                val onBack: () -> Unit = Y1.q_2(navController, 18)
                val onNavigateToCalendar: () -> Unit = Y1.q_2(navController, 19)
                val onNavigateToNotes: () -> Unit = Y1.q_2(navController, 20)
                ClockSource.AgendaRoute(
                    navigator = navigator,
                    onBack = onBack,
                    onNavigateToCalendar = onNavigateToCalendar,
                    onNavigateToNotes = onNavigateToNotes,
                    composer = composer,
                    changed = 0x08,
                )
            }
            8 -> {
                val onBack: () -> Unit = Y1.q_2(navController, 16)
                val onAddGoal: () -> Unit = p_2(navController, 4)
                UiHelpers.CompletedGoalsScreen(
                    navigator = navigator,
                    onBack = onBack,
                    onAddGoal = onAddGoal,
                    composer = composer,
                    changed = 0x08,
                )
            }
            9 -> {
                // NavigateAction case 2 only pops the back stack, so this insights callback
                // returns to the previous entry instead of opening a route.
                val onNavigateToInsights: () -> Unit = NavigateAction(navController, 2)
                com.bumptech.glide.c_2.e(
                    navigator = navigator,
                    onNavigateToInsights = onNavigateToInsights,
                    composer = composer,
                    changed = 0x08,
                )
            }
            10 -> {
                val goalIdValue = backStackEntry.arguments?.getLong("id") ?: -1L
                // NavigateAction case 3 pops the back stack.
                val onBack: () -> Unit = NavigateAction(navController, 3)
                val onAddGoal: () -> Unit = p_2(navController, 5)
                val onEditGoal: (Long) -> Unit = p_2(navController, 6)
                val onNavigateToCompletedGoals: () -> Unit = p_2(navController, 7)
                val onEditStep: (Long) -> Unit = p_2(navController, 8)
                val onEditNote: (Long) -> Unit = p_2(navController, 9)
                // NavigateAction case 4 navigates to "premium?source=goal". Adding a note from
                // here therefore opens the premium route, with "goal" as its source query value.
                val onAddNote: () -> Unit = NavigateAction(navController, 4)
                val onShowToast: (String) -> Unit = p_2(navController, 10)
                CategoryMapper.GoalDetailRoute(
                    goalId = goalIdValue,
                    navigator = navigator,
                    onBack = onBack,
                    onAddGoal = onAddGoal,
                    onEditGoal = onEditGoal,
                    onNavigateToCompletedGoals = onNavigateToCompletedGoals,
                    onEditStep = onEditStep,
                    onEditNote = onEditNote,
                    onAddNote = onAddNote,
                    onShowToast = onShowToast,
                    composer = composer,
                    changed = 0x40,
                )
            }
            11 -> {
                val goalIdValue = backStackEntry.arguments?.getLong("id") ?: -1L
                // NavigateAction case 5 pops the back stack.
                val onBack: () -> Unit = NavigateAction(navController, 5)
                UiHelpers.GoalEditScreen(
                    goalId = goalIdValue,
                    navigator = navigator,
                    onBack = onBack,
                    composer = composer,
                    changed = 0x40,
                )
            }
            else -> {
                val goalIdValue = backStackEntry.arguments?.getLong("goalId") ?: -1L
                // Case 6 falls into NavigateAction's else branch, which also pops the back stack.
                val onBack: () -> Unit = NavigateAction(navController, 6)
                TrackScreens.GoalNotesRoute(
                    goalId = goalIdValue,
                    navigator = navigator,
                    onBack = onBack,
                    composer = composer,
                    changed = 0x40,
                )
            }
        }
    }
}
