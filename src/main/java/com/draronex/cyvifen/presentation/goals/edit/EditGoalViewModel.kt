/*
 * Backs the goal editing screen. Each public action posts loading, runs one or more domain use
 * cases on the IO dispatcher inside viewModelScope, and reports the result through LiveData
 * streams that the screen observes. Saving a goal does several things in order: it replaces the
 * image when a new uri is set, recomputes progress from the steps, and updates the goal. It then
 * applies the queued step and note creations, updates and deletions. Failures are logged, reported
 * to analytics and posted as error events, and then loading is cleared.
 */
package com.draronex.cyvifen.presentation.goals.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.event.Event
import com.draronex.cyvifen.data.app.ResourcesProvider
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.domain.goals.CompleteGoal
import com.draronex.cyvifen.domain.goals.DeleteGoal
import com.draronex.cyvifen.domain.goals.Goal
import com.draronex.cyvifen.domain.goals.ResumeGoal
import com.draronex.cyvifen.domain.goals.UpdateGoal
import com.draronex.cyvifen.domain.goals.UpdateGoalImage
import com.draronex.cyvifen.domain.notes.CreateNotes
import com.draronex.cyvifen.domain.notes.DeleteNotes
import com.draronex.cyvifen.domain.notes.UpdateNotes
import com.draronex.cyvifen.domain.steps.CreateSteps
import com.draronex.cyvifen.domain.steps.DeleteSteps
import com.draronex.cyvifen.domain.steps.UpdateSteps
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.goals.NotesParams
import com.draronex.cyvifen.presentation.goals.StepsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class EditGoalViewModel(
    private val settings: SettingsDataStore,
    private val resourcesProvider: ResourcesProvider,
    private val updateGoalImage: UpdateGoalImage,
    private val updateGoal: UpdateGoal,
    private val completeGoal: CompleteGoal,
    private val resumeGoal: ResumeGoal,
    private val deleteGoal: DeleteGoal,
    private val createSteps: CreateSteps,
    private val updateSteps: UpdateSteps,
    private val deleteSteps: DeleteSteps,
    private val createNotes: CreateNotes,
    private val updateNotes: UpdateNotes,
    private val deleteNotes: DeleteNotes,
) : ViewModel() {
    /**
     * Fed by both updateGoal and resumeGoal, so observers see a saved edit and a resumed goal the
     * same way.
     */
    private val _onGoalUpdatedLiveData = MutableLiveData<Goal>()
    val onGoalUpdatedLiveData: LiveData<Goal>
        get() = _onGoalUpdatedLiveData

    private val _onGoalCompletedLiveData = MutableLiveData<Goal>()
    val onGoalCompletedLiveData: LiveData<Goal>
        get() = _onGoalCompletedLiveData

    /**
     * Carries only the id of the goal that was deleted, taken from the goal passed to deleteGoal.
     */
    private val _onGoalDeletedLiveData = MutableLiveData<Long>()
    val onGoalDeletedLiveData: LiveData<Long>
        get() = _onGoalDeletedLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    /**
     * The message is null when the caught error has none.
     */
    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>>
        get() = _errorLiveData

    fun updateGoal(goal: Goal, stepsParams: StepsParams, notesParams: NotesParams) {
        emitLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Keeps the current image name unless a new uri is set and replacing it succeeds.
                var imageName = goal.imageName

                goal.imageUri?.let {
                    // An image failure does not stop the save: an error is posted and the goal is
                    // saved with its old image name.
                    try {
                        imageName =
                            updateGoalImage.execute(UpdateGoalImage.Params(goal, it))
                    } catch (error: Throwable) {
                        val message = "Failed to open uri = $it, goal image will not be updated"
                        Timber.e(error, message)
                        Analytics.report(message, RuntimeException(error))
                        emitError(resourcesProvider.getString(R.string.error_while_saving_image))
                    }
                }

                // If steps were never loaded, the stored progress is kept. Otherwise integer
                // percent: 3 of 4 completed gives 3*100/4 = 75, 1 of 3 gives 33, and no steps
                // gives 0.
                val progress = if (!stepsParams.stepsLoaded)
                    goal.progress
                else if (stepsParams.steps.isEmpty())
                    0
                else {
                    val progress = stepsParams.steps.count { it.completed }
                        .takeIf { it != 0 }?.times(100)?.div(stepsParams.steps.size) ?: 0
                    progress
                }

                // The goal is written before steps and notes. If a later call throws, the goal
                // stays saved but onGoalUpdated is not posted.
                val savedGoal = updateGoal.execute(
                    UpdateGoal.Params(
                        goal.copy(
                            imageName = imageName,
                            progress = progress
                        )
                    )
                )

                // Only steps whose ids are in stepsToCreate are sent. Ids with no matching step in
                // steps are dropped silently.
                if (stepsParams.stepsToCreate.isNotEmpty()) {
                    val createList =
                        stepsParams.steps.filter { stepsParams.stepsToCreate.contains(it.id) }
                    createSteps.execute(CreateSteps.Params(createList))
                }

                if (stepsParams.stepsToUpdate.isNotEmpty()) {
                    val updateList =
                        stepsParams.steps.filter { stepsParams.stepsToUpdate.contains(it.id) }
                    updateSteps.execute(UpdateSteps.Params(updateList))
                }

                if (stepsParams.stepsToDelete.isNotEmpty()) {
                    // Deletion passes the ids straight through, so it does not depend on the steps
                    // list.
                    deleteSteps.execute(DeleteSteps.Params(stepsParams.stepsToDelete))
                }

                // Notes follow the same create, update, delete pattern as steps, after all step
                // changes.
                if (notesParams.notesToCreate.isNotEmpty()) {
                    val createList =
                        notesParams.notes.filter { notesParams.notesToCreate.contains(it.id) }
                    createNotes.execute(CreateNotes.Params(createList))
                }

                if (notesParams.notesToUpdate.isNotEmpty()) {
                    val updateList =
                        notesParams.notes.filter { notesParams.notesToUpdate.contains(it.id) }
                    updateNotes.execute(UpdateNotes.Params(updateList))
                }

                if (notesParams.notesToDelete.isNotEmpty()) {
                    deleteNotes.execute(DeleteNotes.Params(notesParams.notesToDelete))
                }
                // Posted only after every step and note call has returned. The posted goal is the
                // one returned by updateGoal, not the input.
                emitOnGoalUpdated(savedGoal)
            } catch (error: Throwable) {
                Timber.e(error)
                Analytics.report(error)
                emitError(error.message)
            }
            // Outside the try block, so it runs after both success and failure.
            emitLoading(false)
        }
    }

    /**
     * The success flag is passed unchanged to the use case, which decides how the goal is
     * completed.
     */
    fun completeGoal(goal: Goal, success: Boolean) {
        emitLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val completedGoal = completeGoal.execute(CompleteGoal.Params(goal, success))
                emitOnGoalCompleted(completedGoal)
            } catch (error: Throwable) {
                Timber.e(error)
                Analytics.report(error)
                emitError(error.message)
            }
            emitLoading(false)
        }
    }

    fun resumeGoal(goal: Goal) {
        emitLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resumedGoal = resumeGoal.execute(ResumeGoal.Params(goal))
                // A resumed goal is reported on the updated stream, not the completed one.
                emitOnGoalUpdated(resumedGoal)
            } catch (error: Throwable) {
                Timber.e(error)
                Analytics.report(error)
                emitError(error.message)
            }
            emitLoading(false)
        }
    }

    fun deleteGoal(goal: Goal) {
        emitLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                deleteGoal.execute(DeleteGoal.Params(goal))
                emitOnGoalDeleted(goal.id)
            } catch (error: Throwable) {
                Timber.e(error)
                Analytics.report(error)
                emitError(error.message)
            }
            emitLoading(false)
        }
    }

    /**
     * Blocks the calling thread until the settings read returns, to give callers a plain Boolean.
     */
    fun isUserPro(): Boolean = runBlocking { settings.isUserPro() }

    private fun emitOnGoalUpdated(goal: Goal) {
        _onGoalUpdatedLiveData.postValue(goal)
    }

    private fun emitOnGoalCompleted(goal: Goal) {
        _onGoalCompletedLiveData.postValue(goal)
    }

    private fun emitOnGoalDeleted(id: Long) {
        _onGoalDeletedLiveData.postValue(id)
    }

    /**
     * postValue hands the value to the main thread. If true and false are posted before it runs,
     * observers may see only false.
     */
    private fun emitLoading(isLoading: Boolean) {
        _loadingLiveData.postValue(isLoading)
    }

    private fun emitError(message: String?) {
        _errorLiveData.postValue(Event(message))
    }
}
