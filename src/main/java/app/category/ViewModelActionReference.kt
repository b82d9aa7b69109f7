/*
 * Runs one action against a view model chosen by kind and receiver. Every kind casts the receiver,
 * then either replaces one field of its current state through copy and setState, or passes a
 * coroutine object built from the receiver to B_2.r together with its viewModelScope. The caller
 * must pair each kind with the matching receiver type, because the as cast throws
 * ClassCastException on a mismatch. Kinds 0 to 28 have their own branches, and every other value
 * reaches the final NotesEditViewModel branch.
 */
package app.category

import Aa.B_2
import Aa.I_2
import androidx.lifecycle.viewModelScope

import app.categories.CategoryListViewModel
import app.creategoal.GoalViewModelT
import app.goal.SaveGoalJob
import app.details.DetailsActionCoroutine
import app.details.DetailsViewModel
import app.editcategory.EditCategoryViewModel
import app.editcategory.ResetEventsCoroutine
import app.editcategory.UpdateCategoryCoroutine
import app.editgoal.EditGoalViewModel
import app.goal2.SaveGoalCoroutine
import goal.ui.CheckGoalLimitAction
import app.goals.GoalViewModel
import goal.ui.ReloadGoalsAction
import goal.ui.SyncGoalsAction
import app.goals.CyviFenViewModel
import app.notes.NotesEditViewModel
import notes.edit.ResetUpdatedEventSuspend
import app.settings.SettingsViewModel

/** Actions bound to a view model, selected by kind. */
class ViewModelActionReference(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 gives B_2.r a SaveCategoryCoroutine, which inserts the name from uiState
                // and then sets categoryCreatedEvent, so the name must be in state before this
                // runs.
                val viewModel = receiver as CreateCategoryViewModel
                B_2.r(viewModel.viewModelScope, null, SaveCategoryCoroutine(viewModel, null), 3)
            }
            // Only the named event field changes; copy keeps every other field of the current
            // state.
            1 -> (receiver as EditCategoryViewModel).setState(receiver.currentState().copy(categoryUpdatedEvent = Y9.c_2.b))
            2 -> (receiver as EditCategoryViewModel).setState(receiver.currentState().copy(categoryDeletedEvent = Y9.c_2.b))
            3 -> {
                val viewModel = receiver as EditCategoryViewModel
                B_2.r(viewModel.viewModelScope, null, UpdateCategoryCoroutine(viewModel, null), 3)
            }
            4 -> {
                val viewModel = receiver as EditCategoryViewModel
                B_2.r(viewModel.viewModelScope, null, ResetEventsCoroutine(viewModel, null), 3)
            }
            5 -> (receiver as SettingsViewModel).setState(receiver.currentState().copy(fifthEvent = Y9.c_2.b))
            // Kind 6 reads uiState.value directly instead of calling currentState().
            6 -> (receiver as CategoryListViewModel).setState(receiver.uiState.value.copy(event = Y9.c_2.b))
            7 -> (receiver as SettingsViewModel).setState(receiver.currentState().copy(sixthEvent = Y9.c_2.b))
            8 -> {
                val viewModel = receiver as GoalViewModel
                // Kind 8 alone passes I_2.b and 2 to B_2.r; every other launch passes null and 3.
                B_2.r(viewModel.viewModelScope, I_2.b, CheckGoalLimitAction(viewModel, null), 2)
            }
            9 -> {
                val viewModel = receiver as GoalViewModel
                B_2.r(viewModel.viewModelScope, null, SyncGoalsAction(viewModel, null), 3)
            }
            // SettingsViewModel fields do not follow kind order: kind 22 sets firstEvent, 10
            // secondEvent, 11 thirdEvent, 12 fourthEvent, 5 fifthEvent and 7 sixthEvent.
            10 -> (receiver as SettingsViewModel).setState(receiver.currentState().copy(secondEvent = Y9.c_2.b))
            11 -> (receiver as SettingsViewModel).setState(receiver.currentState().copy(thirdEvent = Y9.c_2.b))
            12 -> (receiver as SettingsViewModel).setState(receiver.currentState().copy(fourthEvent = Y9.c_2.b))
            // Kinds 13 to 16 set GoalViewModel firstEvent to fourthEvent in order.
            13 -> (receiver as GoalViewModel).setState(receiver.currentState().copy(firstEvent = Y9.c_2.b))
            14 -> (receiver as GoalViewModel).setState(receiver.currentState().copy(secondEvent = Y9.c_2.b))
            15 -> (receiver as GoalViewModel).setState(receiver.currentState().copy(thirdEvent = Y9.c_2.b))
            16 -> (receiver as GoalViewModel).setState(receiver.currentState().copy(fourthEvent = Y9.c_2.b))
            17 -> {
                val viewModel = receiver as GoalViewModel
                B_2.r(viewModel.viewModelScope, null, ReloadGoalsAction(viewModel, null), 3)
            }
            // Kinds 18 and 19 use GoalViewModelT, a different type from the GoalViewModel used by
            // kinds 8, 9 and 13 to 17.
            18 -> (receiver as GoalViewModelT).setState(receiver.currentState().copy(goalCreatedEvent = Y9.c_2.b))
            19 -> {
                val viewModel = receiver as GoalViewModelT
                B_2.r(viewModel.viewModelScope, null, SaveGoalJob(viewModel, null), 3)
            }
            20 -> (receiver as EditGoalViewModel).setState(receiver.currentState().copy(goalUpdatedEvent = Y9.c_2.b))
            21 -> {
                val viewModel = receiver as EditGoalViewModel
                B_2.r(viewModel.viewModelScope, null, SaveGoalCoroutine(viewModel, null), 3)
            }
            22 -> (receiver as SettingsViewModel).setState(receiver.currentState().copy(firstEvent = Y9.c_2.b))
            23 -> (receiver as CyviFenViewModel).setState(receiver.currentState().copy(event = Y9.c_2.b))
            24 -> (receiver as DetailsViewModel).setState(receiver.currentState().copy(event = Y9.c_2.b))
            25 -> {
                val viewModel = receiver as DetailsViewModel
                B_2.r(viewModel.viewModelScope, null, DetailsActionCoroutine(viewModel, null), 3)
            }
            // Kind 26 clears selectedItem to null instead of setting an event field.
            26 -> (receiver as DetailsViewModel).setState(receiver.currentState().copy(selectedItem = null))
            27 -> (receiver as NotesEditViewModel).setState(receiver.currentState().copy(firstEvent = Y9.c_2.b))
            28 -> (receiver as NotesEditViewModel).setState(receiver.currentState().copy(secondEvent = Y9.c_2.b))
            else -> {
                // Kind 29 and any unlisted value, such as -1 or 40, land here, so a
                // NotesEditViewModel receiver is required.
                val viewModel = receiver as NotesEditViewModel
                B_2.r(viewModel.viewModelScope, null, ResetUpdatedEventSuspend(viewModel, null), 3)
            }
        }
    }
}
