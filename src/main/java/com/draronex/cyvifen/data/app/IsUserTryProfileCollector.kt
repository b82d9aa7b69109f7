/*
 * Adapts a Boolean collector to take Preferences, forwarding the "userTryProfile" flag from every
 * snapshot it receives.
 */
package com.draronex.cyvifen.data.app

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class IsUserTryProfileCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key reads as null, so an unset flag is emitted as false.
        downstream.emit(value[booleanPreferencesKey("userTryProfile")] ?: false)
    }
}
