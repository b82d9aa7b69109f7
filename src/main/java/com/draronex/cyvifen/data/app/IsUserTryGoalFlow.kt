/*
 * Turns a flow of Preferences snapshots into a Boolean flow by passing each snapshot to
 * IsUserTryGoalCollector.
 */
package com.draronex.cyvifen.data.app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class IsUserTryGoalFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call builds a new collector around the caller's collector, so separate
        // subscribers never share state.
        upstream.collect(IsUserTryGoalCollector(collector))
    }
}
