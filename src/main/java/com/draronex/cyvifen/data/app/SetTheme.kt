/*
 * Saves the theme as its integer type code under the "appTheme" key, not as the Theme object
 * itself.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import com.draronex.cyvifen.domain.app.Theme

fun MutablePreferences.setTheme(theme: Theme) {
    this[intPreferencesKey("appTheme")] = theme.type
}
