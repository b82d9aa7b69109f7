/*
 * Carries the goal id and a created-date string to the notes screen through a Bundle. toBundle
 * writes both values under fixed keys, and fromBundle reads them back by the same keys.
 */
package com.draronex.cyvifen.presentation.notes

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotesFragmentArgs(
  val goalId: Long,
  val createdDate: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("goalId", this.goalId)
    result.putString("createdDate", this.createdDate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotesFragmentArgs {
      bundle.setClassLoader(NotesFragmentArgs::class.java.classLoader)
      val __goalId : Long
      // Both arguments are required, and a missing key throws IllegalArgumentException. For
      // createdDate, a key that is present but holds null also throws, since getString can return
      // null.
      if (bundle.containsKey("goalId")) {
        __goalId = bundle.getLong("goalId")
      } else {
        throw IllegalArgumentException("Required argument \"goalId\" is missing and does not have an android:defaultValue")
      }
      val __createdDate : String?
      if (bundle.containsKey("createdDate")) {
        __createdDate = bundle.getString("createdDate")
        if (__createdDate == null) {
          throw IllegalArgumentException("Argument \"createdDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"createdDate\" is missing and does not have an android:defaultValue")
      }
      return NotesFragmentArgs(__goalId, __createdDate)
    }
  }
}
