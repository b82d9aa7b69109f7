/*
 * Navigation directions for the about screen; each of the three functions forwards to the matching
 * global action in MainDirections, and the private constructor leaves only the companion usable.
 */
package com.draronex.cyvifen.presentation.about

import androidx.navigation.NavDirections
import com.draronex.cyvifen.MainDirections

class AboutFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalMainFragment(): NavDirections = MainDirections.actionGlobalMainFragment()

    public fun actionGlobalProFragment(): NavDirections = MainDirections.actionGlobalProFragment()

    public fun actionGlobalOnboardingFragment(): NavDirections =
        MainDirections.actionGlobalOnboardingFragment()
  }
}
