/*
 * Passes the given name, wrapped in a Loyalty, with the onboarding repository's dataStore to
 * UiHelpers.awaitWithHandler; lazyHelper must hold an OnboardingRepository or the cast throws.
 */
package app.ui.actions

import app.common.UiHelpers
import app.onboarding.Loyalty
import app.onboarding.OnboardingRepository
import com.draronex.cyvifen.ui.MainActivity

suspend fun setName(activity: MainActivity, name: String) {
    UiHelpers.awaitWithHandler(
        (activity.lazyHelper.value as OnboardingRepository).dataStore,
        Loyalty(name, null)
    )
}
