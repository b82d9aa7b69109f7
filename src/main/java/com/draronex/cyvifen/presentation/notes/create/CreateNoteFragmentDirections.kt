/*
 * Exposes global navigation actions from this screen by delegating to MainDirections. The private
 * constructor leaves only the companion functions usable.
 */
package com.draronex.cyvifen.presentation.notes.create

import androidx.navigation.NavDirections
import com.draronex.cyvifen.MainDirections

class CreateNoteFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMainFragment(): NavDirections = MainDirections.actionGlobalMainFragment()

    fun actionGlobalProFragment(): NavDirections = MainDirections.actionGlobalProFragment()

    fun actionGlobalOnboardingFragment(): NavDirections =
        MainDirections.actionGlobalOnboardingFragment()
  }
}
