/*
 * Maps each preferences snapshot to the stored first-run date, parsed as an ISO date string under
 * the firstRunDate key.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstRunDateFlow(private val upstream: Flow<Preferences>) : Flow<LocalDate> {
    override suspend fun collect(collector: FlowCollector<LocalDate>) {
        upstream.collect { value: Preferences ->
            val date: LocalDate = value[stringPreferencesKey("firstRunDate")]
                ?.let { LocalDate.parse(it, DateTimeFormatter.ISO_DATE) }
                ?: LocalDate.now()

            collector.emit(date)
        }
    }
}
