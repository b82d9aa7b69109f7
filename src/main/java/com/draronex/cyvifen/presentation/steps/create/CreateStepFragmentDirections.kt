/*
 * Gives the step-creation screen its navigation actions, all three of them global ones that
 * delegate to MainDirections. The private constructor means only the companion functions are used.
 */
package com.draronex.cyvifen.presentation.steps.create

import androidx.navigation.NavDirections
import com.draronex.cyvifen.MainDirections

class CreateStepFragmentDirections private constructor() {
    companion object {


        fun actionGlobalMainFragment() : NavDirections =
            MainDirections.actionGlobalMainFragment()


        fun actionGlobalProFragment() : NavDirections =
            MainDirections.actionGlobalProFragment()


        fun actionGlobalOnboardingFragment() : NavDirections =
            MainDirections.actionGlobalOnboardingFragment()

    }
}
