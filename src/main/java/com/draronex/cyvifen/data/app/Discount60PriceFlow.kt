/*
 * Turns stored preferences into a string stream by routing each upstream collection through a
 * Discount60PriceCollector wrapped around the downstream collector.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Discount60PriceFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(Discount60PriceCollector(collector))
    }
}
