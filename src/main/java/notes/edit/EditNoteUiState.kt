package notes.edit

import Y9.e_2
import android.net.Uri

/**
 * UI state for the note edit screen.
 */
data class EditNoteUiState(
    val text: String,
    val imageName: String,
    val imageUri: Uri?,
    val isUserPremium: Boolean = false,
    val noteUpdatedEvent: e_2,
    val noteDeletedEvent: e_2,
)
