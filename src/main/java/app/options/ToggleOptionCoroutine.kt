/*
 * Coroutine body that toggles one option's selection in the view model's state. invoke builds a
 * fresh copy through create and runs invokeSuspend at once; that step never suspends and returns
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.options

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ToggleOptionCoroutine(
    val viewModel: OptionsViewModel,
    val optionId: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ToggleOptionCoroutine(viewModel, optionId, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        (create(scope, completion) as ToggleOptionCoroutine).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Every option whose id equals optionId is flipped; with ids 1 and 2 both unselected and
        // optionId 2, only id 2 becomes selected. No match leaves the list unchanged.
        val newOptionsList = viewModel.uiState.value.options.map { opt ->
            if (opt.id == optionId) {
                opt.copy(selected = !opt.selected)
            } else {
                opt
            }
        }

        // buttonEnabled follows the new list: true while at least one option is selected, false
        // once the last one is cleared.
        viewModel.mutableUiState.update { current ->
            current.copy(options = newOptionsList, buttonEnabled = newOptionsList.any { it.selected })
        }

        return Unit
    }
}
