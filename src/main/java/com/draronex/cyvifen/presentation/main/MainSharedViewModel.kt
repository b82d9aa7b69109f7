/*
 * Lets components sharing this ViewModel publish user and goal changes and collect them elsewhere.
 * Each event kind has a private MutableSharedFlow, written through a suspend post method and
 * exposed read-only. Only the user and refresh flows replay their latest value to new collectors.
 */
package com.draronex.cyvifen.presentation.main

import androidx.lifecycle.ViewModel

import com.draronex.cyvifen.domain.app.User
import com.draronex.cyvifen.domain.goals.Goal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MainSharedViewModel : ViewModel() {

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends, and a late collector still receives the
     * most recent user.
     */
    private val _onUserUpdatedFlow = MutableSharedFlow<User>(
        replay = 1, // save last event
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onUserUpdatedFlow: SharedFlow<User> = _onUserUpdatedFlow.asSharedFlow()

    /**
     * With no replay and no buffer, emit suspends until every active collector has taken the goal.
     * With no collectors it returns at once and the event is lost.
     */
    private val _onGoalCreatedFlow = MutableSharedFlow<Goal>(
    )
    val onGoalCreatedFlow: SharedFlow<Goal> = _onGoalCreatedFlow.asSharedFlow()

    private val _onGoalUpdatedFlow = MutableSharedFlow<Goal>(
    )
    val onGoalUpdatedFlow: SharedFlow<Goal> = _onGoalUpdatedFlow.asSharedFlow()

    private val _onGoalCompletedFlow = MutableSharedFlow<Goal>(
    )
    val onGoalCompletedFlow: SharedFlow<Goal> = _onGoalCompletedFlow.asSharedFlow()

    private val _onGoalDeletedFlow = MutableSharedFlow<Long>(
    )
    val onGoalDeletedFlow: SharedFlow<Long> = _onGoalDeletedFlow.asSharedFlow()

    private val _onRefreshStoriesFlow = MutableSharedFlow<Unit>(
        replay = 1, // save last event
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onRefreshStoriesFlow: SharedFlow<Unit> = _onRefreshStoriesFlow.asSharedFlow()


    suspend fun postOnUserUpdated(user: User) {
        _onUserUpdatedFlow.emit(user)
    }

    suspend fun postOnGoalCreated(goal: Goal) {
        _onGoalCreatedFlow.emit(goal)
    }

    suspend fun postOnGoalUpdated(goal: Goal) {
        _onGoalUpdatedFlow.emit(goal)
    }

    suspend fun postOnGoalCompleted(goal: Goal) {
        _onGoalCompletedFlow.emit(goal)
    }

    suspend fun postOnGoalDeleted(id: Long) {
        _onGoalDeletedFlow.emit(id)
    }

    /**
     * This emits on the stories flow. Unit carries no data, so replay only records that a refresh
     * was requested.
     */
    suspend fun postOnRefreshItems() {
        _onRefreshStoriesFlow.emit(Unit)
    }
}
