/*
 * Writes the first-run date into these preferences under the "firstRunDate" key as ISO text of the
 * form yyyy-MM-dd.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun MutablePreferences.setFirstRunDate(date: LocalDate) {
    val firstRunDate = stringPreferencesKey("firstRunDate")
    this[firstRunDate] = date.format(DateTimeFormatter.ISO_DATE)
}
