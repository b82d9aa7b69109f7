/*
 * Turns a flow of Preferences snapshots into a Boolean flow of the "userTryStep" flag.
 */
package com.draronex.cyvifen.data.app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class IsUserTryStepFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call builds a new collector around the caller's collector, so separate
        // subscribers never share state.
        upstream.collect(IsUserTryStepCollector(collector))
    }
}
