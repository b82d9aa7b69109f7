/*
 * Holds an editable copy of one goal with its steps and notes, shared between screens, and tracks
 * which step and note ids must later be created, updated or deleted. The edit methods launch a
 * coroutine on viewModelScope that sets dataChanged and either replaces goal with a modified copy
 * or changes the lists and pending-id lists. The SharedFlows pass clicks and results from one
 * screen to another. getStepsParams and getNotesParams hand out the current state, and reset
 * clears it before the next goal is edited.
 */
package com.draronex.cyvifen.presentation.goals

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.cyvifen.domain.goals.Goal
import com.draronex.cyvifen.domain.notes.Note
import com.draronex.cyvifen.domain.steps.Step
import com.draronex.cyvifen.presentation.steps.AddStepParams
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GoalSharedViewModel: ViewModel() {

    //COMMON
    var dataChanged = false
        /**
         * Any edit to the goal, its steps or its notes sets this to true, and only reset clears
         * it. Loading data with addSteps or addNotes leaves it unchanged.
         */
        private set

    /**
     * Records whether addSteps has run since the last reset, so an empty step list can be told
     * apart from steps that were never loaded. Notes have no such flag.
     */
    private var stepsLoaded = false

    //GOAL
    var goal = Goal.DEFAULT
        private set

    /**
     * None of these flows has a replay or buffer, so an emission reaches only collectors that are
     * active at that moment. With no collector, the value is dropped.
     */
    private val _onEndDateChangedFlow = MutableSharedFlow<LocalDate>()
    val onEndDateChangedFlow = _onEndDateChangedFlow.asSharedFlow()

    private val _onCompleteClickFlow = MutableSharedFlow<Boolean>()
    val onCompleteClickFlow = _onCompleteClickFlow.asSharedFlow()

    private val _onResumeClickFlow = MutableSharedFlow<Unit>()
    val onResumeClickFlow = _onResumeClickFlow.asSharedFlow()

    private val _onDeleteClickFlow = MutableSharedFlow<Unit>()
    val onDeleteClickFlow = _onDeleteClickFlow.asSharedFlow()

    suspend fun postCompleteClick(success: Boolean) {
        _onCompleteClickFlow.emit(success)
    }

    suspend fun postResumeClick() {
        _onResumeClickFlow.emit(Unit)
    }

    suspend fun postOnDeleteClick() {
        _onDeleteClickFlow.emit(Unit)
    }

    fun updateGoalImageUri(uri: Uri) {
        viewModelScope.launch {
            dataChanged = true
            // Each update copies the goal with one field replaced, so edits already made to the
            // other fields are kept.
            goal = goal.copy(imageUri = uri)
        }
    }

    fun updateGoalTitle(text: String) {
        viewModelScope.launch {
            dataChanged = true
            goal = goal.copy(title = text)
        }
    }

    fun updateGoalDescription(text: String) {
        viewModelScope.launch {
            dataChanged = true
            goal = goal.copy(description = text)
        }
    }

    fun updateGoalReward(text: String) {
        viewModelScope.launch {
            dataChanged = true
            goal = goal.copy(reward = text)
        }
    }

    fun updateGoalEndDate(date: LocalDate) {
        viewModelScope.launch {
            dataChanged = true
            goal = goal.copy(endDate = date)
        }
    }

    //Steps
    private var _steps = mutableListOf<Step>()
    /**
     * Returns a copy, so callers cannot change _steps through it and do not see later edits.
     */
    val steps
        get() = _steps.toList()

    /**
     * Pending-change ids. The update methods never add an id that is already in stepsToCreate to
     * stepsToUpdate.
     */
    private val stepsToCreate = mutableListOf<Long>()
    private val stepsToUpdate = mutableListOf<Long>()
    private val stepsToDelete = mutableListOf<Long>()

    private val _onAddStepClickedFlow = MutableSharedFlow<AddStepParams>()
    val onAddStepClickedFlow = _onAddStepClickedFlow.asSharedFlow()

    private val _onStepClickedFlow = MutableSharedFlow<Step>()
    val onStepClickedFlow = _onStepClickedFlow.asSharedFlow()


    fun addSteps(steps: List<Step>) {
        // This is set at once, outside the coroutine.
        stepsLoaded = true
        viewModelScope.launch {
            // Replaces the list and leaves dataChanged and the pending-id lists untouched.
            _steps = steps.toMutableList()
        }
    }

    fun addStep(step: Step) {
        viewModelScope.launch {
            dataChanged = true
            _steps.add(step)
            stepsToCreate.add(step.id)
        }

    }

    fun updateStep(step: Step) {
        viewModelScope.launch {
            dataChanged = true
            val index = _steps.indexOfFirst {
                it.id == step.id
            }
            // An unknown id changes no list, but dataChanged has already been set to true.
            if (index != -1) {
                 _steps[index] = step
                // For example, step 5 added with addStep and then edited stays only in
                // stepsToCreate. An existing step 7 edited twice appears once in stepsToUpdate.
                if (!stepsToCreate.contains(step.id) && !stepsToUpdate.contains(step.id)) {
                    stepsToUpdate.add(step.id)
                }
            }

        }
    }

    fun updateSteps(steps: List<Step>) {
        viewModelScope.launch {
            dataChanged = true
            // Replaces the whole list, for example after a reorder, and marks every step not
            // pending creation for update.
            _steps = steps.toMutableList()
            steps.forEach {
                if (!stepsToCreate.contains(it.id) && !stepsToUpdate.contains(it.id)) {
                    stepsToUpdate.add(it.id)
                }
            }
        }
    }

    fun deleteStep(id: Long) {
        viewModelScope.launch {
            dataChanged = true
            _steps.removeAll { it.id == id }
            stepsToCreate.removeAll { it == id }
            stepsToUpdate.removeAll { it == id }
            // The id is added even if it was only pending creation. A step added and then deleted
            // ends up in stepsToDelete but in neither of the other lists.
            stepsToDelete.add(id)
        }
    }

    /**
     * _steps goes in directly, not through the copying steps getter.
     */
    fun getStepsParams() = StepsParams(
        _steps,
        stepsToCreate,
        stepsToUpdate,
        stepsToDelete,
        stepsLoaded
    )


    suspend fun postOnAddStepClicked(addStepParams: AddStepParams) {
        _onAddStepClickedFlow.emit(addStepParams)
    }

    suspend fun postOnStepClicked(step: Step) {
        _onStepClickedFlow.emit(step)
    }

    //Notes
    private var _notes = mutableListOf<Note>()
    val notes
        get() = _notes.toList()

    private val notesToCreate = mutableListOf<Long>()
    private val notesToUpdate = mutableListOf<Long>()
    private val notesToDelete = mutableListOf<Long>()

    private val _onAddNoteClickedFlow = MutableSharedFlow<Long>()
    val onAddNoteClickedFlow = _onAddNoteClickedFlow.asSharedFlow()

    private val _onNoteClickedFlow = MutableSharedFlow<Note>()
    val onNoteClickedFlow = _onNoteClickedFlow.asSharedFlow()

    fun addNotes(notes: List<Note>) {
        viewModelScope.launch {
            // The loaded list is kept in the order given and is not sorted here.
            _notes = notes.toMutableList()
        }
    }

    fun addNote(note: Note) {
        viewModelScope.launch {
            dataChanged = true
            _notes.add(note)
            // Notes are kept newest first by dateTime, but only addNote re-sorts. updateNote
            // replaces a note in place, even if its dateTime changed.
            if (_notes.size > 1) {
                _notes.sortByDescending { it.dateTime }
            }
            notesToCreate.add(note.id)
        }

    }

    fun updateNote(note: Note) {
        viewModelScope.launch {
            dataChanged = true
            val index = _notes.indexOfFirst {
                it.id == note.id
            }
            if (index != -1) {
                _notes[index] = note
                // Same rule as for steps: ids pending creation are not also queued for update.
                if (! notesToCreate.contains(note.id) && ! notesToUpdate.contains(note.id)) {
                    notesToUpdate.add(note.id)
                }
            }
        }
    }

    fun deleteNote(id: Long) {
        viewModelScope.launch {
            dataChanged = true
            _notes.removeAll { it.id == id }
            notesToCreate.removeAll { it == id }
            notesToUpdate.removeAll { it == id }
            // As with steps, a note added and then deleted before saving ends up only in
            // notesToDelete.
            notesToDelete.add(id)
        }
    }

    suspend fun postOnAddNoteClicked(id: Long) {
        _onAddNoteClickedFlow.emit(id)
    }

    suspend fun postOnNoteClicked(note: Note) {
        _onNoteClickedFlow.emit(note)
    }

    fun getNotesParams() = NotesParams(
        _notes,
        notesToCreate,
        notesToUpdate,
        notesToDelete
    )

    /**
     * Runs synchronously rather than in a coroutine, and empties the lists in place.
     */
    fun reset(goal: Goal = Goal.DEFAULT) {
        dataChanged = false
        this.goal = goal

        _steps.clear()
        stepsToCreate.clear()
        stepsToUpdate.clear()
        stepsToDelete.clear()
        stepsLoaded = false

        _notes.clear()
        notesToCreate.clear()
        notesToUpdate.clear()
        notesToDelete.clear()
    }


}
