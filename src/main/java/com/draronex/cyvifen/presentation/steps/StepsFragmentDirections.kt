/*
 * Offers the app-wide navigation actions to the main, pro and onboarding screens from the steps
 * screen, each one passed on to MainDirections.
 */
package com.draronex.cyvifen.presentation.steps

import androidx.navigation.NavDirections
import com.draronex.cyvifen.MainDirections

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
public class StepsFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalMainFragment(): NavDirections = MainDirections.actionGlobalMainFragment()

    public fun actionGlobalProFragment(): NavDirections = MainDirections.actionGlobalProFragment()

    public fun actionGlobalOnboardingFragment(): NavDirections =
        MainDirections.actionGlobalOnboardingFragment()
  }
}
