/*
 * Maps each emitted Preferences to its "userTryGoal" boolean, false when the key is absent, and
 * passes that value on to the downstream collector.
 */
package com.draronex.cyvifen.data.app

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class IsUserTryGoalCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[booleanPreferencesKey("userTryGoal")] ?: false)
    }
}
