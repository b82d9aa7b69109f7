package notes.edit

import Y9.d_2
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.j
import kotlinx.coroutines.launch
import qa.a_2

/**
 * Function references to [NoteEditViewModel] actions. [index] 0 deletes the note and raises
 * the note-deleted event; any other index removes the note's image from the UI state.
 */
class ViewModelCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val index: Int,
) : j(arity, flags, owner, receiver, name, signature), a_2<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val viewModel = this.receiver as NoteEditViewModel
                // invoke returns before the deletion finishes. The event is set only after
                // deleteNote returns, so if deleteNote throws, the event is never raised.
                viewModel.viewModelScope.launch {
                    viewModel.deleteNoteUseCase.deleteNote(viewModel.noteId)
                    viewModel.uiState = viewModel.uiState.copy(noteDeletedEvent = d_2.a)
                }
                return Unit
            }

            else -> {
                val viewModel = this.receiver as NoteEditViewModel
                // Clearing both fields together is what makes the save pass true as its last
                // argument.
                viewModel.uiState = viewModel.uiState.copy(imageName = "", imageUri = null)
                return Unit
            }
        }
    }
}
