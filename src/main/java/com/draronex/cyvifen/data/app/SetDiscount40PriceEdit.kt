/*
 * A suspend transform over MutablePreferences, the shape DataStore's edit takes, that stores a
 * fixed price string.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class SetDiscount40PriceEdit(private val price: String) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // The assignment replaces any earlier value, and the string is stored as given without
        // parsing.
        preferences[stringPreferencesKey("proDiscount40Price")] = price
    }
}
