/*
 * Keeps the image Uri picked for a note across configuration changes, and answers isUserPro by
 * blocking the caller on the settings read.
 */
package com.draronex.cyvifen.presentation.notes.edit

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.draronex.cyvifen.data.app.SettingsDataStore
import kotlinx.coroutines.runBlocking

class EditNoteViewModel(
    private val settings: SettingsDataStore,
) : ViewModel() {

    var imageUri: Uri? = null

    fun isUserPro(): Boolean {
        return runBlocking {
            settings.isUserPro()
        }
    }

}
