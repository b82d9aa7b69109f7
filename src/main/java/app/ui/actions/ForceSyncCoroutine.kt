/*
 * Passes the onboarding repository's dataStore and a SyncLambda with its flag set to true to
 * UiHelpers.awaitWithHandler; lazyHelper must hold an OnboardingRepository or the cast throws.
 */
package app.ui.actions

import app.common.UiHelpers
import app.onboarding.OnboardingRepository
import app.onboarding.SyncLambda
import com.draronex.cyvifen.ui.MainActivity

suspend fun forceSync(activity: MainActivity) {
    UiHelpers.awaitWithHandler(
        (activity.lazyHelper.value as OnboardingRepository).dataStore,
        SyncLambda(true, null)
    )
}
