/*
 * Writes the boolean userTryNote flag into a preferences edit, replacing any earlier value under
 * that key.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun MutablePreferences.setUserTryNote(value: Boolean) {
    val key = booleanPreferencesKey("userTryNote")
    set(key, value)
}
