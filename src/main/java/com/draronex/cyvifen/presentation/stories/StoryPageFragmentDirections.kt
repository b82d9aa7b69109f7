/*
 * Offers this screen's three global navigation actions by forwarding each call to MainDirections,
 * so callers get the same NavDirections from either class.
 */
package com.draronex.cyvifen.presentation.stories

import androidx.navigation.NavDirections
import com.draronex.cyvifen.MainDirections

class StoryPageFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMainFragment(): NavDirections = MainDirections.actionGlobalMainFragment()
        fun actionGlobalProFragment(): NavDirections = MainDirections.actionGlobalProFragment()
        fun actionGlobalOnboardingFragment(): NavDirections = MainDirections.actionGlobalOnboardingFragment()
    }
}
