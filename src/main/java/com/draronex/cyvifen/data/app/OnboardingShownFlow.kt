/*
 * Turns a Preferences flow into a Boolean flow of the "onboardingShown" flag; each collect call
 * starts a fresh upstream collection wrapped in an OnboardingShownCollector.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnboardingShownFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(OnboardingShownCollector(collector))
    }
}
