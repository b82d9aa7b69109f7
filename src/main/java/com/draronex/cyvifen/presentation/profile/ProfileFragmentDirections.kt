/*
 * Gives the profile screen three navigation actions, each returning the matching global action
 * from MainDirections unchanged; the private constructor leaves the companion as the only entry.
 */
package com.draronex.cyvifen.presentation.profile

import androidx.navigation.NavDirections
import com.draronex.cyvifen.MainDirections

class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMainFragment(): NavDirections =
        MainDirections.actionGlobalMainFragment()

    fun actionGlobalProFragment(): NavDirections =
        MainDirections.actionGlobalProFragment()

    fun actionGlobalOnboardingFragment(): NavDirections =
        MainDirections.actionGlobalOnboardingFragment()
  }
}
