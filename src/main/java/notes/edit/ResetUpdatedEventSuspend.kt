package notes.edit

import Y9.d_2

/** Saves the edited note, then raises the note-updated event. */
suspend fun resetUpdatedEvent(viewModel: NoteEditViewModel) {
    // The last argument is true only when the image name is empty and the URI is null, as after
    // the image is removed.
    viewModel.updateNoteUseCase.updateNote(
        viewModel.noteId,
        viewModel.uiState.imageUri,
        viewModel.uiState.text,
        viewModel.uiState.imageName.isEmpty() && viewModel.uiState.imageUri == null,
    )

    // The event is raised only after updateNote returns.
    viewModel.uiState =
        viewModel.uiState.copy(
            noteUpdatedEvent = d_2.a,
        )
}
