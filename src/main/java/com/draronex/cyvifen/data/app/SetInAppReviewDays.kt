/*
 * Saves the in-app review day count as an integer under "inAppReviewDays", replacing any earlier
 * value.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

fun MutablePreferences.setInAppReviewDays(days: Int) {
    this[intPreferencesKey("inAppReviewDays")] = days
}
