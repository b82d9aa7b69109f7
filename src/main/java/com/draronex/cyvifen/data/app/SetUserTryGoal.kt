/*
 * Records a boolean under the "userTryGoal" key, replacing any earlier value in these preferences.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

fun MutablePreferences.setUserTryGoal(value: Boolean) {
    this[booleanPreferencesKey("userTryGoal")] = value
}
