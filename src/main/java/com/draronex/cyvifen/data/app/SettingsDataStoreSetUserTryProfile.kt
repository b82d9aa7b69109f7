/*
 * Writes the boolean userTryProfile flag into a preferences edit, replacing any earlier value
 * under that key.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun MutablePreferences.setUserTryProfile(value: Boolean) {
    val key = booleanPreferencesKey("userTryProfile")
    set(key, value)
}
