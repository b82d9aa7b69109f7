/*
 * Exposes the notes screen's navigation actions, each delegating to the matching global action in
 * MainDirections. Because of the private constructor, callers use only the companion functions.
 */
package com.draronex.cyvifen.presentation.notes

import androidx.navigation.NavDirections
import com.draronex.cyvifen.MainDirections

class NotesFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMainFragment(): NavDirections =
        MainDirections.actionGlobalMainFragment()

    fun actionGlobalProFragment(): NavDirections = MainDirections.actionGlobalProFragment()

    fun actionGlobalOnboardingFragment(): NavDirections =
        MainDirections.actionGlobalOnboardingFragment()
  }
}
