/*
 * Gives the story page screen the global actions to the main, pro and onboarding destinations,
 * each delegated to MainDirections. The private constructor leaves only the companion functions.
 */
package com.draronex.cyvifen.presentation.stories

import androidx.navigation.NavDirections
import com.draronex.cyvifen.MainDirections

public class InnerStoryPageFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalMainFragment(): NavDirections =
        MainDirections.actionGlobalMainFragment()

    public fun actionGlobalProFragment(): NavDirections =
        MainDirections.actionGlobalProFragment()

    public fun actionGlobalOnboardingFragment(): NavDirections =
        MainDirections.actionGlobalOnboardingFragment()
  }
}
