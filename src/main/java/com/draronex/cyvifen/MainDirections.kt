package com.draronex.cyvifen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The global actions of the root graph (id main). Every screen's Directions class forwards its
 * global actions here.
 */
class MainDirections private constructor() {
  companion object {
    fun actionGlobalMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mainFragment)

    fun actionGlobalProFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_proFragment)

    fun actionGlobalOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_onboardingFragment)
  }
}
