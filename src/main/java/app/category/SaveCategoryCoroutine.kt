package app.category

import Aa.y_2

import app.events.AppEvents
import app.events.DataChangedEvent

import kotlin.coroutines.Continuation

/** Saves the entered category name and marks the category as created. */
class SaveCategoryCoroutine(
    private val viewModel: CreateCategoryViewModel,
    completion: Continuation<*>?,
) : suspend (y_2) -> Unit {

    override suspend fun invoke(scope: y_2) {
        viewModel.repository.insertCategory(viewModel.uiState.value.name)
        // Runs only after insertCategory returns; if the insert throws, no event is sent and the
        // state is left alone.
        AppEvents.send(DataChangedEvent(2))
        // Rebuilt from current on each pass, before each
        // stateFlow.i call.
        do {
            val stateFlow = viewModel.uiState
            val current = stateFlow.value
            val newState = current.copy(categoryCreatedEvent = Y9.d_2.a)
        } while (!stateFlow.i(current, newState))
    }
}
