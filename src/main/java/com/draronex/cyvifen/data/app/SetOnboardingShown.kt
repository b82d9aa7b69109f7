/*
 * Records whether onboarding has been shown as a boolean under the "onboardingShown" key.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

fun MutablePreferences.setOnboardingShown(shown: Boolean) {
    this[booleanPreferencesKey("onboardingShown")] = shown
}
