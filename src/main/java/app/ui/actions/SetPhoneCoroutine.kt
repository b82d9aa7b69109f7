/*
 * Passes the given phone, wrapped in a PhoneUpdateLambda, with the onboarding repository's
 * dataStore to UiHelpers.awaitWithHandler; lazyHelper must hold an OnboardingRepository or the
 * cast throws.
 */
package app.ui.actions

import app.common.UiHelpers
import app.onboarding.OnboardingRepository
import app.onboarding.PhoneUpdateLambda
import com.draronex.cyvifen.ui.MainActivity

suspend fun setPhone(activity: MainActivity, phone: String) {
    UiHelpers.awaitWithHandler(
        (activity.lazyHelper.value as OnboardingRepository).dataStore,
        PhoneUpdateLambda(phone, null)
    )
}
