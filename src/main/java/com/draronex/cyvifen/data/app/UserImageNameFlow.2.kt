package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserImageNameFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect subscribes to upstream anew; nothing is shared or cached between
        // collectors.
        upstream.collect(UserImageNameCollector(collector))
    }
}
