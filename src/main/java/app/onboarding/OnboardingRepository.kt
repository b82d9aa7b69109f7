/*
 * Wraps a Preferences DataStore and reads single values, each from the first emitted snapshot,
 * reading a missing key as 0, 0L or false.
 */
package app.onboarding

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class OnboardingRepository(
    val dataStore: DataStore<Preferences>
) {
    suspend fun readFirstRunState(): Long {
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.FIRST_RUN] ?: 0L
        }.first()
    }

    suspend fun fetchData(): Int {
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.ONBOARDING_VER] ?: 0
        }.first()
    }

    /**
     * Makes two separate reads: it returns true when FREE_PRO_FORCED is set, and otherwise returns
     * the FREE_PRO_NOT_GRANTED value.
     */
    suspend fun isEnabledAndReset(): Boolean {
        val isSet = dataStore.data.map { preferences ->
            preferences[PreferenceKeys.FREE_PRO_FORCED] ?: false
        }.first()
        if (isSet) return true

        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.FREE_PRO_NOT_GRANTED] ?: false
        }.first()
    }
}
