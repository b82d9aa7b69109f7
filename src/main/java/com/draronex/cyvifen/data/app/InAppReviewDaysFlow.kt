package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InAppReviewDaysFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Emits -1 while the key is unset; every Preferences change re-emits, even when this key is
        // unchanged.
        upstream.collect { value: Preferences ->
            val days: Int = value[intPreferencesKey("inAppReviewDays")] ?: -1
            collector.emit(days)
        }
    }
}
