/*
 * Writes the held date into the given MutablePreferences as ISO-8601 date text under the string
 * key firstRunDate; the value is saved only when the edit that owns those preferences completes.
 */
package app.onboarding

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class SaveFirstRunDate(val date: LocalDate) {
    suspend fun create(value: MutablePreferences) {
        value[stringPreferencesKey("firstRunDate")] = date.format(DateTimeFormatter.ISO_DATE)
    }
}
