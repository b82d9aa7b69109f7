/*
 * Exposes "userTryDarkTheme" as a Flow<Boolean>; each collection of it collects the upstream
 * Preferences flow through a new UserTryDarkThemeCollector.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserTryDarkThemeFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserTryDarkThemeCollector(collector))
    }
}
