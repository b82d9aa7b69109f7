/*
 * Records a boolean under "userTryDarkTheme", overwriting whatever value that key held before.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

fun MutablePreferences.setUserTryDarkTheme(value: Boolean) {
    this[booleanPreferencesKey("userTryDarkTheme")] = value
}
