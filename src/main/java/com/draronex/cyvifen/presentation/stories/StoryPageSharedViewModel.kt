/*
 * Passes a story's id from page taps to shared listeners on the next or previous flow. There is no
 * replay or buffer, so emit waits for active collectors, and ids sent with none are lost.
 */
package com.draronex.cyvifen.presentation.stories

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class StoryPageSharedViewModel : ViewModel() {

    private val _onNextPageClickFlow = MutableSharedFlow<Long>()
    val onNextPageClickFlow: SharedFlow<Long> = _onNextPageClickFlow.asSharedFlow()

    private val _onPreviousPageClickFlow = MutableSharedFlow<Long>()
    val onPreviousPageClickFlow: SharedFlow<Long> = _onPreviousPageClickFlow.asSharedFlow()

    suspend fun postOnNextPageClick(storyId: Long) {
        _onNextPageClickFlow.emit(storyId)
    }

    suspend fun postOnPreviousPageClick(storyId: Long) {
        _onPreviousPageClickFlow.emit(storyId)
    }

}
