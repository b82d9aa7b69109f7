/*
 * Gives the settings screen the graph's global navigation actions. Each companion function returns
 * the matching action from MainDirections, and the private constructor stops the class itself from
 * being instantiated.
 */
package com.draronex.cyvifen.presentation.settings

import androidx.navigation.NavDirections
import com.draronex.cyvifen.MainDirections

public class SettingsFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalMainFragment(): NavDirections =
        MainDirections.actionGlobalMainFragment()

    public fun actionGlobalProFragment(): NavDirections =
        MainDirections.actionGlobalProFragment()

    public fun actionGlobalOnboardingFragment(): NavDirections =
        MainDirections.actionGlobalOnboardingFragment()
  }
}
