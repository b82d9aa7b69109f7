/*
 * Publishes step creations, updates and deletions as one-shot Event wrappers through three
 * LiveData streams. Each post method wraps its argument in a new Event and uses postValue, so it
 * can be called from any thread and observers receive the value on the main thread.
 */
package com.draronex.cyvifen.presentation.steps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.draronex.cyvifen.base.event.Event
import com.draronex.cyvifen.domain.steps.Step

class StepsSharedViewModel : ViewModel() {

    private val _onStepCreated = MutableLiveData<Event<Step>>()
    val onStepCreated: LiveData<Event<Step>> = _onStepCreated

    private val _onStepUpdated = MutableLiveData<Event<Step>>()
    val onStepUpdated: LiveData<Event<Step>> = _onStepUpdated

    /**
     * Deletion carries only the step id, not the whole Step.
     */
    private val _onStepDeleted = MutableLiveData<Event<Long>>()
    val onStepDeleted: LiveData<Event<Long>> = _onStepDeleted

    fun postOnStepCreated(step: Step) {
        _onStepCreated.postValue(Event(step))
    }

    fun postOnStepUpdated(step: Step) {
        _onStepUpdated.postValue(Event(step))
    }

    fun postOnStepDeleted(id: Long) {
        _onStepDeleted.postValue(Event(id))
    }
}
