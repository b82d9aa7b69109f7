/*
 * Stores the user's image name as plain text under the "userImageName" preference key.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun MutablePreferences.setUserImageName(imageName: String) {
    this[stringPreferencesKey("userImageName")] = imageName
}
