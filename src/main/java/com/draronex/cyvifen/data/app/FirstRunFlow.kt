/*
 * Exposes the "firstRun" flag as a Flow<Boolean>: collecting it collects the upstream Preferences
 * flow, passing each snapshot through a FirstRunCollector.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstRunFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FirstRunCollector(collector))
    }
}
