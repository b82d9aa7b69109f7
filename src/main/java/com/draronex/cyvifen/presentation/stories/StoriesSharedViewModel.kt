/*
 * Relays close, next, previous and viewed events between stories screens that share one instance:
 * a sender calls a suspend post function, and each collector of the matching public flow gets the
 * value. The flows have no replay or buffer, so emit waits until current collectors take the
 * value, and an event sent while nobody collects is dropped.
 */
package com.draronex.cyvifen.presentation.stories

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class StoriesSharedViewModel() : ViewModel() {

    private val _onCloseClickFlow = MutableSharedFlow<Unit>()
    val onCloseClickFlow: SharedFlow<Unit> = _onCloseClickFlow.asSharedFlow()

    private val _onNextStoryEventFlow = MutableSharedFlow<Unit>()
    val onNextStoryEventFlow: SharedFlow<Unit> = _onNextStoryEventFlow.asSharedFlow()

    private val _onPreviousStoryEventFlow = MutableSharedFlow<Unit>()
    val onPreviousStoryEventFlow: SharedFlow<Unit> = _onPreviousStoryEventFlow.asSharedFlow()

    /**
     * Carries the id of the story reported as viewed.
     */
    private val _onStoryViewedFlow = MutableSharedFlow<Long>()
    val onStoryViewedFlow: SharedFlow<Long> = _onStoryViewedFlow.asSharedFlow()

    suspend fun postOnCloseClick() {
        _onCloseClickFlow.emit(Unit)
    }

    suspend fun postOnNextStoryEvent() {
        _onNextStoryEventFlow.emit(Unit)
    }

    suspend fun postOnPreviousStoryEvent() {
        _onPreviousStoryEventFlow.emit(Unit)
    }

    suspend fun postOnStoryViewed(id: Long) {
        _onStoryViewedFlow.emit(id)
    }

}
