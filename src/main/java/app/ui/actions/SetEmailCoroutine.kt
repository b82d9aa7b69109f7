/*
 * Passes the given email, wrapped in an EmailUpdateLambda, with the onboarding repository's
 * dataStore to UiHelpers.awaitWithHandler; lazyHelper must hold an OnboardingRepository or the
 * cast throws.
 */
package app.ui.actions

import app.common.UiHelpers
import app.onboarding.EmailUpdateLambda
import app.onboarding.OnboardingRepository
import com.draronex.cyvifen.ui.MainActivity

suspend fun setEmail(activity: MainActivity, email: String) {
    UiHelpers.awaitWithHandler(
        (activity.lazyHelper.value as OnboardingRepository).dataStore,
        EmailUpdateLambda(email, null)
    )
}
