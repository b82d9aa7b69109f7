/*
 * Maps each Preferences snapshot to the stored "onboardingShown" flag and passes it on, emitting
 * false until that key is written, unlike "firstRun", which defaults to true.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class OnboardingShownCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[booleanPreferencesKey("onboardingShown")] ?: false
        )
    }
}
