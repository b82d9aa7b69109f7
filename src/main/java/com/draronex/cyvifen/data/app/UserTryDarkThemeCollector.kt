/*
 * Passes the stored "userTryDarkTheme" flag from each Preferences snapshot downstream, emitting
 * false for any snapshot that lacks the key.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class UserTryDarkThemeCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[booleanPreferencesKey("userTryDarkTheme")] ?: false)
    }
}
