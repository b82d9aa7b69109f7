/*
 * Exposes the three global navigation actions for ProFragment by forwarding to MainDirections. The
 * private constructor leaves only the companion functions usable.
 */
package com.draronex.cyvifen.presentation.pro

import androidx.navigation.NavDirections
import com.draronex.cyvifen.MainDirections

class ProFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMainFragment(): NavDirections = MainDirections.actionGlobalMainFragment()

    fun actionGlobalProFragment(): NavDirections = MainDirections.actionGlobalProFragment()

    fun actionGlobalOnboardingFragment(): NavDirections = MainDirections.actionGlobalOnboardingFragment()
  }
}
