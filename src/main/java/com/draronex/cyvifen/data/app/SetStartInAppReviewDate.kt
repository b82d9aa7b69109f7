/*
 * Writes the in-app review start date as yyyy-MM-dd ISO text under the "startInAppReviewDate" key.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun MutablePreferences.setStartInAppReviewDate(date: LocalDate) {
    this[stringPreferencesKey("startInAppReviewDate")] = date.format(DateTimeFormatter.ISO_DATE)
}
