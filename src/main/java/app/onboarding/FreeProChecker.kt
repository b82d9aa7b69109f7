/*
 * Reads the forced-pro flag from the onboarding DataStore, and when it is unset and the named
 * feature flag is on, writes it as true. The method returns true whenever it completes, whatever
 * was read.
 */
package app.onboarding

import androidx.datastore.preferences.core.edit
import app.config.FeatureFlags
import com.bumptech.glide.e_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class FreeProChecker {
    suspend fun shouldGrantFreePro(): Boolean {
        val onboardingRepo = e_2.x(OnboardingRepository::class.java)
        val flags = e_2.x(FeatureFlags::class.java)
        val isEnabled = (onboardingRepo.value as OnboardingRepository).dataStore.data
            .map { it[PreferenceKeys.FREE_PRO_FORCED] ?: false }
            .first()
        // Once the flag is set, later calls skip the feature-flag check and write nothing.
        if (!isEnabled && (flags.value as FeatureFlags).flags.isEnabled("free_pro_for_russia")) {
            (onboardingRepo.value as OnboardingRepository).dataStore.edit { preferences ->
                preferences[PreferenceKeys.FREE_PRO_FORCED] = true
            }
        }
        return true
    }
}
