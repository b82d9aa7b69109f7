/*
 * Exposes "userPro" as a Flow<Boolean>; collecting it collects the upstream Preferences flow and
 * translates each snapshot through a UserProCollector.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserProFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserProCollector(collector))
    }
}
