/*
 * Passes the stored "userTryGoal" flag from each Preferences snapshot to the wrapped collector,
 * emitting false whenever the key is missing.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class UserTryGoalCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    /**
     * Emits once per upstream snapshot, so a change to any other preference re-emits the same
     * value here.
     */
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[booleanPreferencesKey("userTryGoal")] ?: false
        )
    }
}
