/*
 * Carries the Note that opens the note editor and rebuilds it from a navigation Bundle. fromBundle
 * either returns args holding a non-null note or throws.
 */
package com.draronex.cyvifen.presentation.notes.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.draronex.cyvifen.domain.notes.Note
import java.io.Serializable

data class EditNoteFragmentArgs(
    val note: Note
) : NavArgs {
    companion object {
        /**
         * Throws IllegalArgumentException when note is missing or null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditNoteFragmentArgs {
            // The class loader is set before any read, so a Note stored as a Parcelable can be
            // rebuilt with this app's classes.
            bundle.classLoader = EditNoteFragmentArgs::class.java.classLoader
            val __note : Note?
            if (bundle.containsKey("note")) {
                // This checks the Note type, not the stored value. If Note were neither Parcelable
                // nor Serializable, every call would throw UnsupportedOperationException, even
                // when the key is present. A stored value of another type fails at the cast
                // instead.
                if (Parcelable::class.java.isAssignableFrom(Note::class.java) ||
                    Serializable::class.java.isAssignableFrom(Note::class.java)) {
                    __note = bundle.get("note") as Note?
                } else {
                    throw UnsupportedOperationException(Note::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because the note property is
                // non-null.
                if (__note == null) {
                    throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
            }
            return EditNoteFragmentArgs(__note)
        }
    }
}
