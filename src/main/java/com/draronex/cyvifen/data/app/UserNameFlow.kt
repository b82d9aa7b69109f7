/*
 * Exposes "userName" as a Flow<String> by collecting the upstream Preferences flow through a
 * UserNameCollector, so an absent name arrives as an empty string.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserNameFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(UserNameCollector(collector))
    }
}
