/*
 * Passes the stored "userPro" flag from each Preferences snapshot to the wrapped collector,
 * emitting false when the key has never been written.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class UserProCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[booleanPreferencesKey("userPro")] ?: false
        )
    }
}
