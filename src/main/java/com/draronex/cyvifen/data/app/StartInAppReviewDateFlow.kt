/*
 * Maps each preferences snapshot to the date stored under startInAppReviewDate, parsed from an ISO
 * date string.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartInAppReviewDateFlow(private val upstream: Flow<Preferences>) :
    Flow<LocalDate> {
    override suspend fun collect(collector: FlowCollector<LocalDate>) {
        upstream.collect { value: Preferences ->
            val date: LocalDate = value[stringPreferencesKey("startInAppReviewDate")]
                ?.let { LocalDate.parse(it, DateTimeFormatter.ISO_DATE) }
                ?: LocalDate.now()

            collector.emit(date)
        }
    }
}
