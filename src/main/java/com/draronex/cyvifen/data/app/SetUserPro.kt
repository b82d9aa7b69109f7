/*
 * Records the user's pro flag as a boolean under the "userPro" key.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

fun MutablePreferences.setUserPro(pro: Boolean) {
    this[booleanPreferencesKey("userPro")] = pro
}
