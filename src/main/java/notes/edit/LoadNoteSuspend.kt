package notes.edit

/** Loads the note and copies its text and image name into the UI state. */
suspend fun loadNote(viewModel: NoteEditViewModel) {
    viewModel.apply {
        // note!! throws if getNote returns null. imageUri is left unchanged.
        note = getNoteUseCase.getNote(noteId)
        uiState =
            uiState.copy(
                text = note!!.text,
                imageName = note!!.imageName,
            )
    }
}
