/*
 * Passes the stored "userName" string from each Preferences snapshot downstream, emitting an empty
 * string rather than null when the key is absent.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class UserNameCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[stringPreferencesKey("userName")].orEmpty())
    }
}
