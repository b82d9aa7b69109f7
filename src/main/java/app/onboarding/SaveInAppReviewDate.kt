/*
 * Writes the held date as ISO-8601 date text under the string key startInAppReviewDate in the
 * given MutablePreferences, which is saved only when the caller's edit completes.
 */
package app.onboarding

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class SaveInAppReviewDate(val date: LocalDate) {
    suspend fun create(value: MutablePreferences) {
        value[stringPreferencesKey("startInAppReviewDate")] = date.format(DateTimeFormatter.ISO_DATE)
    }
}
