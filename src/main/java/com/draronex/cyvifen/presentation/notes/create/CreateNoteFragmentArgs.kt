/*
 * Carries the goalId navigation argument. toBundle writes it under "goalId", and fromBundle reads
 * it back, throwing IllegalArgumentException when it is absent.
 */
package com.draronex.cyvifen.presentation.notes.create

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateNoteFragmentArgs(
  val goalId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("goalId", this.goalId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateNoteFragmentArgs {
      bundle.setClassLoader(CreateNoteFragmentArgs::class.java.classLoader)
      val __goalId : Long
      // The key check is needed because getLong would silently return 0 for a missing key.
      if (bundle.containsKey("goalId")) {
        __goalId = bundle.getLong("goalId")
      } else {
        throw IllegalArgumentException("Required argument \"goalId\" is missing and does not have an android:defaultValue")
      }
      return CreateNoteFragmentArgs(__goalId)
    }
  }
}
