/*
 * Builds NavDirections for leaving the menu screen. The three menu-specific actions wrap their
 * action IDs in ActionOnlyNavDirections, which carries no arguments. The global actions delegate
 * to MainDirections.
 */
package com.draronex.cyvifen.presentation.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.draronex.cyvifen.MainDirections
import com.draronex.cyvifen.R

class MenuFragmentDirections private constructor() {
  companion object {
    fun actionMenuFragmentToAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_aboutFragment)

    fun actionMenuFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_profileFragment)

    fun actionMenuFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_settingsFragment)

    /**
     * Passes the call to MainDirections, so these global actions match what MainDirections
     * returns.
     */
    fun actionGlobalMainFragment(): NavDirections = MainDirections.actionGlobalMainFragment()

    fun actionGlobalProFragment(): NavDirections = MainDirections.actionGlobalProFragment()

    fun actionGlobalOnboardingFragment(): NavDirections =
        MainDirections.actionGlobalOnboardingFragment()
  }
}
