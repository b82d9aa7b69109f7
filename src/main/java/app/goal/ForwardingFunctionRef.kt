/*
 * Bound function reference whose variant decides both how the single argument is cast and which
 * view model type the bound receiver must be. Variants 0 to 7 wrap the value and receiver in an
 * update coroutine object and hand it to B_2.r along with T_2.j(receiver), so nothing is changed
 * inside this call itself. Variants 8 to 10 and the else branch instead copy the receiver's
 * current state with one field replaced and store it at once through setState.
 */
package app.goal

import Aa.B_2
import android.net.Uri
import androidx.lifecycle.T_2
import app.editor.EditorViewModel
import app.goal2.GoalViewModel as GoalViewModel2
import app.goal2.UpdateCategoryCoroutine
import app.goal2.UpdateEndDateCoroutine
import app.goal2.UpdateImageCoroutine
import app.goal2.UpdateMotivationCoroutine
import app.goal2.UpdateRewardCoroutine
import app.goal2.UpdateTitleCoroutine
import app.goals.CyviFenViewModel
import app.goals.SelectCategoryCoroutine
import kotlin.jvm.internal.FunctionReference
import notes.edit.NoteEditViewModel

class ForwardingFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val variant: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    /**
     * The receiver is the one bound at construction; a receiver or argument of the wrong type for
     * the variant makes the cast throw.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // Numeric arguments go through Number.toLong, so any Number subtype is accepted
                // and an Int such as 5 arrives as 5L.
                val millis = (value as Number).toLong()
                val viewModel = this.receiver as GoalViewModel
                B_2.r(T_2.j(viewModel), null, UpdateDateCoroutine(viewModel, millis, null), 3)
            }
            1 -> {
                // Unlike variant 9 and the else branch, a null Uri here is passed on to
                // UpdateImageCoroutine rather than ignored.
                val uri = value as Uri?
                val viewModel = this.receiver as GoalViewModel2
                B_2.r(T_2.j(viewModel), null, UpdateImageCoroutine(uri, viewModel, null), 3)
            }
            2 -> {
                val title = value as String
                val viewModel = this.receiver as GoalViewModel2
                B_2.r(T_2.j(viewModel), null, UpdateTitleCoroutine(viewModel, title, null), 3)
            }
            3 -> {
                val motivation = value as String
                val viewModel = this.receiver as GoalViewModel2
                B_2.r(T_2.j(viewModel), null, UpdateMotivationCoroutine(viewModel, motivation, null), 3)
            }
            4 -> {
                val reward = value as String
                val viewModel = this.receiver as GoalViewModel2
                B_2.r(T_2.j(viewModel), null, UpdateRewardCoroutine(viewModel, reward, null), 3)
            }
            5 -> {
                val millis = (value as Number).toLong()
                val viewModel = this.receiver as GoalViewModel2
                B_2.r(T_2.j(viewModel), null, UpdateEndDateCoroutine(viewModel, millis, null), 3)
            }
            6 -> {
                val id = (value as Number).toLong()
                val viewModel = this.receiver as GoalViewModel2
                B_2.r(T_2.j(viewModel), null, UpdateCategoryCoroutine(viewModel, id, null), 3)
            }
            7 -> {
                val categoryId = (value as Number).toLong()
                val viewModel = this.receiver as CyviFenViewModel
                B_2.r(T_2.j(viewModel), null, SelectCategoryCoroutine(viewModel, categoryId, null), 3)
            }
            8 -> {
                val name = value as String
                val vm = this.receiver as EditorViewModel
                // copy carries over every other field of the current state, so only name is
                // replaced.
                vm.setState(vm.currentState().copy(name = name))
            }
            9 -> {
                val uri = value as Uri?
                val vm = this.receiver as EditorViewModel
                // A null Uri is dropped, leaving the existing imageUri in place.
                if (uri != null) {
                    vm.setState(vm.currentState().copy(imageUri = uri))
                }
            }
            10 -> {
                val text = value as String
                val vm = this.receiver as NoteEditViewModel
                vm.setState(vm.currentState().copy(text = text))
            }
            else -> {
                val uri = value as Uri?
                val vm = this.receiver as NoteEditViewModel
                if (uri != null) {
                    vm.setState(vm.currentState().copy(imageUri = uri))
                }
            }
        }
    }
}
