/*
 * Maps each Preferences snapshot to the stored "firstRun" flag and passes it downstream, emitting
 * true whenever that key has not been written yet.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FirstRunCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[booleanPreferencesKey("firstRun")] ?: true
        )
    }
}
