/*
 * Saves a new goal with its steps and notes on a background coroutine and reports progress through
 * three LiveData streams. The optional image is saved first, then the goal is created with
 * progress taken from the steps. Only after that are the new goal's id copied onto each step and
 * note before they are saved. Loading is posted true before launch and false when the coroutine
 * ends, on success or failure.
 */
package com.draronex.cyvifen.presentation.goals.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.event.Event
import com.draronex.cyvifen.data.app.ResourcesProvider
import com.draronex.cyvifen.domain.goals.CreateGoal
import com.draronex.cyvifen.domain.goals.Goal
import com.draronex.cyvifen.domain.goals.SaveImage
import com.draronex.cyvifen.domain.notes.CreateNotes
import com.draronex.cyvifen.domain.notes.Note
import com.draronex.cyvifen.domain.steps.CreateSteps
import com.draronex.cyvifen.domain.steps.Step
import com.draronex.cyvifen.presentation.analytics.Analytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class CreateGoalViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val saveImage: SaveImage,
    private val createGoal: CreateGoal,
    private val createSteps: CreateSteps,
    private val createNotes: CreateNotes
) : ViewModel() {

    private val _onGoalCreatedLiveData = MutableLiveData<Goal>()
    val onGoalCreatedLiveData: LiveData<Goal> = _onGoalCreatedLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    /**
     * Each error is wrapped in an Event, and its text may be null because exception.message can be
     * null.
     */
    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    fun createGoal(goal: Goal, steps: List<Step>, notes: List<Note>) {
        emitLoading(isLoading = true)
        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                // A failed image save does not stop goal creation: the inner catch posts an error
                // and yields null, and orEmpty turns that into an empty image name.
                val filepath = goal.imageUri?.let { uri ->
                    try {
                        saveImage.execute(params = SaveImage.Params(imageUri = uri))
                    } catch (exception: Throwable) {
                        Timber.e(exception, "Failed to open uri = $uri, goal image will not be saved")
                        Analytics.report(
                            message = "Failed to open uri = $uri, goal image will not be saved",
                            error = RuntimeException(exception)
                        )
                        emitError(error = resourcesProvider.getString(R.string.error_while_saving_image))
                        null
                    }
                }.orEmpty()
                val goalCompletionPercent = steps.completionPercent
                val createGoalParams = CreateGoal.Params(
                    imageName = filepath,
                    title = goal.title,
                    description = goal.description,
                    reward = goal.reward,
                    endDate = goal.endDate,
                    progress = goalCompletionPercent
                )
                val createdGoal = createGoal.execute(params = createGoalParams)
                // Steps and notes need createdGoal.id, so they can only be saved after the goal
                // exists.
                val goalSteps = steps.map { step ->
                    step.copy(goalId = createdGoal.id)
                }
                createSteps.execute(params = CreateSteps.Params(steps = goalSteps))

                val goalNotes = notes.map { note ->
                    note.copy(goalId = createdGoal.id)
                }
                createNotes.execute(params = CreateNotes.Params(notes = goalNotes))
                emitOnGoalCreated(goal = createdGoal)
            } catch (exception: Throwable) {
                Timber.e(exception)
                Analytics.report(exception)
                emitError(error = exception.message)
            }
            // This runs on both paths, because every exception is caught above.
            emitLoading(isLoading = false)
        }
    }

    private fun emitOnGoalCreated(goal: Goal) {
        _onGoalCreatedLiveData.postValue(goal)
    }

    /**
     * These emit helpers use postValue rather than setValue because they are called from the
     * Dispatchers.IO coroutine, not the main thread.
     */
    private fun emitLoading(isLoading: Boolean) {
        _loadingLiveData.postValue(isLoading)
    }

    private fun emitError(error: String?) {
        _errorLiveData.postValue(Event(error))
    }

    /**
     * Integer percent of completed steps, rounded down: 3 of 4 gives 300 / 4 = 75, and 1 of 3
     * gives 33. An empty list returns 0, which avoids dividing by zero.
     */
    private val List<Step>.completionPercent: Int
        get() {
            return if (isEmpty()) 0
            else (count { step -> step.completed } * 100) / size
        }
}
