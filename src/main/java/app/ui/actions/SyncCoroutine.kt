/*
 * Same as forceSync, except that the SyncLambda handed to UiHelpers.awaitWithHandler with the
 * onboarding dataStore has its flag set to false.
 */
package app.ui.actions

import app.common.UiHelpers
import app.onboarding.OnboardingRepository
import app.onboarding.SyncLambda
import com.draronex.cyvifen.ui.MainActivity

suspend fun sync(activity: MainActivity) {
    UiHelpers.awaitWithHandler(
        (activity.lazyHelper.value as OnboardingRepository).dataStore,
        SyncLambda(false, null)
    )
}
