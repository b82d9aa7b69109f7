/*
 * Stores the price text exactly as given under the "proPrice" string key.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun MutablePreferences.setPrice(price: String) {
    this[stringPreferencesKey("proPrice")] = price
}
