/*
 * Emits the stored user image name for each preferences snapshot, one value per upstream emission.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserImageNameFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { value: Preferences ->
            val imageName: String = value[stringPreferencesKey("userImageName")] ?: ""
            collector.emit(imageName)
        }
    }
}
