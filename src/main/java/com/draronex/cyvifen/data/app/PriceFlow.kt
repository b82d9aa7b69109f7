/*
 * Emits the stored pro price string for each preferences snapshot, passing upstream emissions
 * through one-to-one.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PriceFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { value: Preferences ->
            val price: String = value[stringPreferencesKey("proPrice")] ?: ""
            collector.emit(price)
        }
    }
}
