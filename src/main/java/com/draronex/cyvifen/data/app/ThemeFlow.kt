package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import com.draronex.cyvifen.domain.app.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeFlow(private val upstream: Flow<Preferences>) : Flow<Theme> {
    override suspend fun collect(collector: FlowCollector<Theme>) {
        upstream.collect { value: Preferences ->
            val themeValue: Int? = value[intPreferencesKey("appTheme")]
            // An unset appTheme gives Theme.DEFAULT; what any stored integer maps to is decided by
            // Theme.parse.
            val storedTheme: Theme = Theme.parse(themeValue ?: Theme.DEFAULT.type)
            collector.emit(storedTheme)
        }
    }
}
