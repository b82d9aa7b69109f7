/*
 * Keeps the in-memory step list for one goal and turns it into adapter items. Loading, showing,
 * adding, updating, deleting and reordering each launch an IO coroutine, change steps while
 * holding stepsMutex, then call prepareItems to post a fresh item list. Loading also posts the
 * fetched steps on onStepsLoaded, and reordering posts the renumbered steps on onStepsUpdated. All
 * output goes through postValue, so observers get it on the main thread.
 */
package com.draronex.cyvifen.presentation.steps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.cyvifen.base.event.Event
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.domain.steps.GetSteps
import com.draronex.cyvifen.domain.steps.Step
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.StepsOrderChanged
import com.draronex.cyvifen.presentation.base.delegates.AddDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class StepsViewModel(
    private val goalId: Long,
    private val settings: SettingsDataStore,
    private val getSteps: GetSteps,
) : ViewModel() {

    private val _onStepsLoaded = MutableLiveData<Event<List<Step>>>()
    val onStepsLoaded: LiveData<Event<List<Step>>> = _onStepsLoaded

    private val _onStepsUpdated = MutableLiveData<Event<List<Step>>>()
    val onStepsUpdated: LiveData<Event<List<Step>>> = _onStepsUpdated

    private val _itemsLiveData = MutableLiveData<List<Any>>()
    val itemsLiveData: LiveData<List<Any>> = _itemsLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    /**
     * Read and written only while stepsMutex is held; loading, showing and reordering replace the
     * whole list, while add, update and delete change it in place.
     */
    private var steps: MutableList<Step> = mutableListOf()
    /**
     * Serialises the launched coroutines, so that each change and its item rebuild finish before
     * another change can touch steps.
     */
    private val stepsMutex = Mutex()

    /**
     * Replaces the list with a copy of the given steps without fetching anything; a failure is
     * logged, reported and posted as an error message.
     */
    fun showAsItems(steps: List<Step>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                stepsMutex.withLock {
                    this@StepsViewModel.steps = steps.toMutableList()
                    prepareItems()
                }
            } catch (err: Throwable) {
                Timber.e(err)
                Analytics.report(err)
                emitError(err)
            }
        }
    }

    fun loadSteps() {
        // The flag is set before launching and cleared after the try/catch, so it returns to false
        // even when the fetch throws; unlike showAsItems, a failure here is not posted to
        // errorLiveData.
        emitLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                stepsMutex.withLock {
                    steps = getSteps.execute(GetSteps.Params(goalId)).toMutableList()
                    emitOnStepsLoaded(steps)
                    prepareItems()
                }
            } catch (err: Throwable) {
                Timber.e(err)
                Analytics.report(err)
            }
            emitLoading(false)
        }
    }

    /**
     * Appends at the end without setting order or checking ids, so adding a step whose id already
     * exists shows two items.
     */
    fun addStep(step: Step) {
        viewModelScope.launch(Dispatchers.IO) {
            stepsMutex.withLock {
                steps.add(step)
                prepareItems()
            }
        }
    }

    fun updateStep(step: Step) {
        viewModelScope.launch(Dispatchers.IO) {
            stepsMutex.withLock {
                val index = steps.indexOfFirst { it.id == step.id }
                // When no step has this id, nothing changes and no items are emitted.
                if (index != -1) {
                    steps[index] = step
                    prepareItems()
                }
            }
        }
    }

    fun deleteStep(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            stepsMutex.withLock {
                // Removes every step with the id; items are rebuilt even if none matched.
                steps.removeAll { it.id == id }
                prepareItems()
            }
        }
    }

    fun handleOnItemsOrderUpdated(items: List<Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sent before taking the lock, so it is recorded even while another change holds the
            // mutex.
            Analytics.sendEvent(StepsOrderChanged())
            stepsMutex.withLock {
                // Non-step items such as the add item are dropped and orders are renumbered from 1
                // by position, e.g. [add, A, B] gives A order 1 and B order 2.
                steps = items
                    .filterIsInstance<StepDelegate.Item>()
                    .mapIndexed { index, item -> item.step.copy(order = index + 1) }
                    .toMutableList()
                emitOnStepsUpdated(steps)
                prepareItems()
            }
        }
    }

    fun setUserTryStep() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only persists the flag; the step list is untouched.
            settings.setUserTryStep(true)
        }
    }

    /**
     * The add item always comes first, so the posted list is never empty even with zero steps;
     * callers hold stepsMutex because this reads steps.
     */
    private suspend fun prepareItems() {
        val result = mutableListOf<Any>()

        result.add(AddDelegate.Item(AddDelegate.Type.STEP))
        result.addAll(steps.map { StepDelegate.Item(it) })

        emitItems(result)
    }

    private fun emitOnStepsLoaded(steps: List<Step>) {
        _onStepsLoaded.postValue(Event(steps))
    }

    private fun emitOnStepsUpdated(steps: List<Step>) {
        _onStepsUpdated.postValue(Event(steps))
    }

    private fun emitItems(items: List<Any>) {
        _itemsLiveData.postValue(items)
    }

    private fun emitLoading(isLoading: Boolean) {
        _loadingLiveData.postValue(isLoading)
    }

    private fun emitError(error: Throwable) {
        // Only the message is posted, and it may be null.
        _errorLiveData.postValue(Event(error.message))
    }
}
