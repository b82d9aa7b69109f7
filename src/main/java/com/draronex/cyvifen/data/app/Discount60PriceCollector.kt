/*
 * Maps each DataStore preferences snapshot to the stored discount price string and emits it
 * downstream, one value per snapshot, in the order received.
 */
package com.draronex.cyvifen.data.app

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class Discount60PriceCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {

    /**
     * A missing key emits an empty string, never null.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[stringPreferencesKey("proDiscount60Price")] ?: "")
    }
}
