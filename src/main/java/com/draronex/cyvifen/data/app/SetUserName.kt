/*
 * Stores the user name text exactly as given under the "userName" preference key.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun MutablePreferences.setUserName(name: String) {
    this[stringPreferencesKey("userName")] = name
}
