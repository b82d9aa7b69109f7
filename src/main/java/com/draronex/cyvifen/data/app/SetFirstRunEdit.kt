/*
 * A suspend transform over MutablePreferences, the shape DataStore's edit takes, that stores the
 * first-run flag.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class SetFirstRunEdit(private val firstRun: Boolean) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // The assignment overwrites any stored flag, so passing false clears an earlier true.
        preferences[booleanPreferencesKey("firstRun")] = firstRun
    }
}
