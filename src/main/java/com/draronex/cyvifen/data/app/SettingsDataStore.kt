/*
 * Stores the app's settings in a Preferences DataStore and exposes each one through a typed
 * suspend getter and setter. The settings cover onboarding and first-run flags, per-feature try
 * flags, the user's name and image, pro status and price strings, in-app review scheduling, and
 * the theme. Each getter builds a typed key from a companion constant and maps the preferences
 * snapshot to a value, using a default when the key is absent. Most getters call first() to return
 * one current value, but getUserName, getUserImageName and getPrice return the mapped Flow so
 * callers keep seeing later edits. Each setter writes exactly one key inside dataStore.edit.
 */
package com.draronex.cyvifen.data.app

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.draronex.cyvifen.domain.app.Theme
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own beyond the injected DataStore, so every instance built on the same
 * DataStore reads and writes the same values.
 */
class SettingsDataStore(private val dataStore: DataStore<Preferences>) {

    /**
     * These strings are the persisted key names. Changing one leaves the old stored value
     * unreachable, and its getter falls back to the default. Each getter and setter pair must
     * build its key with the same constant and the same key type.
     */
    companion object {
        const val ONBOARDING_SHOWN_KEY = "onboardingShown"
        const val USER_NAME_KEY = "userName"
        const val USER_IMAGE_NAME_KEY = "userImageName"
        const val USER_PRO_KEY = "userPro"
        const val APP_THEME = "appTheme"

        const val PRO_PRICE = "proPrice"
        const val PRO_DISCOUNT_40_PRICE = "proDiscount40Price"
        const val PRO_DISCOUNT_60_PRICE = "proDiscount60Price"

        const val USER_TRY_STORY = "userTryStory"
        const val USER_TRY_GOAL = "userTryGoal"
        const val USER_TRY_STEP = "userTryStep"
        const val USER_TRY_NOTE = "userTryNote"
        const val USER_TRY_PROFILE = "userTryProfile"
        const val USER_TRY_DARK_THEME = "userTryDarkTheme"

        const val FIRST_RUN = "firstRun"
        const val FIRST_RUN_DATE = "firstRunDate"
        const val START_IN_APP_REVIEW_DATE = "startInAppReviewDate"
        const val IN_APP_REVIEW_DAYS = "inAppReviewDays"
    }

    /**
     * Reads a single snapshot with first() instead of observing. A flag that has never been
     * written reads as false, and the other try flags below follow the same pattern.
     */
    suspend fun isUserTryStory(): Boolean {
        val key = booleanPreferencesKey(USER_TRY_STORY)
        return dataStore.data
            .map { preferences -> preferences[key] ?: false }
            .first()
    }

    /**
     * edit runs the block as one transactional update and suspends until it is persisted. A read
     * that starts after this call returns sees the new value.
     */
    suspend fun setUserTryStory(value: Boolean) {
        dataStore.edit {
            val key = booleanPreferencesKey(USER_TRY_STORY)
            it[key] = value
        }
    }

    suspend fun isUserTryGoal(): Boolean {
        val key = booleanPreferencesKey(USER_TRY_GOAL)
        return dataStore.data
            .map { preferences -> preferences[key] ?: false }
            .first()
    }

    suspend fun setUserTryGoal(value: Boolean) {
        dataStore.edit {
            val key = booleanPreferencesKey(USER_TRY_GOAL)
            it[key] = value
        }
    }

    suspend fun isUserTryStep(): Boolean {
        val key = booleanPreferencesKey(USER_TRY_STEP)
        return dataStore.data
            .map { preferences -> preferences[key] ?: false }
            .first()
    }

    suspend fun setUserTryStep(value: Boolean) {
        dataStore.edit {
            val key = booleanPreferencesKey(USER_TRY_STEP)
            it[key] = value
        }
    }

    suspend fun isUserTryNote(): Boolean {
        val key = booleanPreferencesKey(USER_TRY_NOTE)
        return dataStore.data
            .map { preferences -> preferences[key] ?: false }
            .first()
    }

    suspend fun setUserTryNote(value: Boolean) {
        dataStore.edit {
            val key = booleanPreferencesKey(USER_TRY_NOTE)
            it[key] = value
        }
    }

    suspend fun isUserTryProfile(): Boolean {
        val key = booleanPreferencesKey(USER_TRY_PROFILE)
        return dataStore.data
            .map { preferences -> preferences[key] ?: false }
            .first()
    }

    suspend fun setUserTryProfile(value: Boolean) {
        dataStore.edit {
            val key = booleanPreferencesKey(USER_TRY_PROFILE)
            it[key] = value
        }
    }

    suspend fun isUserTryDarkTheme(): Boolean {
        val key = booleanPreferencesKey(USER_TRY_DARK_THEME)
        return dataStore.data
            .map { preferences -> preferences[key] ?: false }
            .first()
    }

    suspend fun setUserTryDarkTheme(value: Boolean) {
        dataStore.edit {
            val key = booleanPreferencesKey(USER_TRY_DARK_THEME)
            it[key] = value
        }
    }

    /**
     * A missing key reads as false, so onboarding counts as not shown until
     * setOnboardingShown(true) has run.
     */
    suspend fun isOnboardingShown(): Boolean {
        val key = booleanPreferencesKey(ONBOARDING_SHOWN_KEY)
        return dataStore.data
            .map { preferences -> preferences[key] ?: false }
            .first()
    }

    suspend fun setOnboardingShown(shown: Boolean) {
        dataStore.edit {
            val key = booleanPreferencesKey(ONBOARDING_SHOWN_KEY)
            it[key] = shown
        }
    }

    /**
     * Unlike the other flags, this one defaults to true, so a fresh store reports a first run
     * until setFirstRun(false) is stored.
     */
    suspend fun isFirstRun(): Boolean {
        val key = booleanPreferencesKey(FIRST_RUN)
        return dataStore.data
            .map { preferences -> preferences[key] ?: true }
            .first()
    }

    suspend fun setFirstRun(firstRun: Boolean) {
        dataStore.edit {
            val key = booleanPreferencesKey(FIRST_RUN)
            it[key] = firstRun
        }
    }

    /**
     * When no date is stored, it returns today's date without saving it. Calls made on two
     * different days before setFirstRunDate will therefore return two different dates.
     */
    suspend fun getFirstRunDate(): LocalDate {
        val key = stringPreferencesKey(FIRST_RUN_DATE)
        return dataStore.data
            .map { preferences ->
                val dateIso = preferences[key]
                if (dateIso != null) {
                    // setFirstRunDate stores LocalDate.toString, which is ISO-8601 year-month-day
                    // text that ISO_DATE parses back. A stored string in any other form throws
                    // DateTimeParseException out of this call.
                    LocalDate.parse(dateIso, DateTimeFormatter.ISO_DATE)
                } else {
                    LocalDate.now()
                }
            }.first()
    }

    suspend fun setFirstRunDate(date: LocalDate) {
        dataStore.edit {
            val key = stringPreferencesKey(FIRST_RUN_DATE)
            it[key] = date.toString()
        }
    }

    /**
     * Works the same way as getFirstRunDate. An unset start date reads as today and moves forward
     * each day until setStartInAppReviewDate stores one.
     */
    suspend fun getStartInAppReviewDate(): LocalDate {
        val key = stringPreferencesKey(START_IN_APP_REVIEW_DATE)
        return dataStore.data
            .map { preferences ->
                val dateIso = preferences[key]
                if (dateIso != null) {
                    LocalDate.parse(dateIso, DateTimeFormatter.ISO_DATE)
                } else {
                    LocalDate.now()
                }
            }.first()
    }

    suspend fun setStartInAppReviewDate(date: LocalDate) {
        dataStore.edit {
            val key = stringPreferencesKey(START_IN_APP_REVIEW_DATE)
            it[key] = date.toString()
        }
    }

    /**
     * Returns the stored count as it is, with no range check. With no value stored and a start
     * date read as today, the interval ends three days after today.
     */
    suspend fun getInAppReviewDays(): Int {
        val key = intPreferencesKey(IN_APP_REVIEW_DAYS)
        return dataStore.data
            .map {
                // Unset, the first interval after the start date is 3 days.
                it[key] ?: 3
            }.first()

    }

    /**
     * Accepts any Int, including zero or negative values, and stores it unchanged.
     */
    suspend fun setInAppReviewDays(days: Int) {
        dataStore.edit {
            val key = intPreferencesKey(IN_APP_REVIEW_DAYS)
            it[key] = days
        }
    }

    /**
     * Returns the flow itself rather than calling first(), so a collector receives a new name
     * after each setUserName. When no name is stored, the flow emits an empty string.
     */
    suspend fun getUserName(): Flow<String> {
        val key = stringPreferencesKey(USER_NAME_KEY)
        return dataStore.data
            .map { preferences -> preferences[key] ?: "" }
    }

    suspend fun setUserName(name: String) {
        dataStore.edit {
            val key = stringPreferencesKey(USER_NAME_KEY)
            it[key] = name
        }
    }

    /**
     * Also returns a live flow. It emits an empty string when no image name is stored.
     */
    suspend fun getUserImageName(): Flow<String> {
        val key = stringPreferencesKey(USER_IMAGE_NAME_KEY)
        return dataStore.data
            .map { preferences -> preferences[key] ?: "" }
    }

    suspend fun setUserImageName(imageName: String) {
        dataStore.edit {
            val key = stringPreferencesKey(USER_IMAGE_NAME_KEY)
            it[key] = imageName
        }
    }

    /**
     * Reads false when unset, so a store that has never been written reports a non-pro user.
     */
    suspend fun isUserPro(): Boolean {
        val key = booleanPreferencesKey(USER_PRO_KEY)
        return dataStore.data
            .map { preferences -> preferences[key] ?: false }
            .first()
    }

    suspend fun setUserPro(pro: Boolean) {
        dataStore.edit {
            val key = booleanPreferencesKey(USER_PRO_KEY)
            it[key] = pro
        }
    }

    /**
     * Exposes the price as a flow of preformatted text, not a number. It emits an empty string
     * until setPrice stores a value.
     */
    suspend fun getPrice(): Flow<String> {
        val key = stringPreferencesKey(PRO_PRICE)
        return dataStore.data
            .map { preferences -> preferences[key] ?: "" }
    }

    suspend fun setPrice(price: String) {
        dataStore.edit {
            val key = stringPreferencesKey(PRO_PRICE)
            it[key] = price
        }
    }

    /**
     * Returns the text stored by setDiscount40Price once, or an empty string when none is stored.
     * It does no parsing or formatting.
     */
    suspend fun getDiscount40Price(): String {
        val key = stringPreferencesKey(PRO_DISCOUNT_40_PRICE)
        return dataStore.data
            .map { preferences -> preferences[key] ?: "" }
            .first()
    }

    suspend fun setDiscount40Price(price: String) {
        dataStore.edit {
            val key = stringPreferencesKey(PRO_DISCOUNT_40_PRICE)
            it[key] = price
        }
    }

    /**
     * Follows the same rules as getDiscount40Price for the 60 key.
     */
    suspend fun getDiscount60Price(): String {
        val key = stringPreferencesKey(PRO_DISCOUNT_60_PRICE)
        return dataStore.data
            .map { preferences -> preferences[key] ?: "" }
            .first()
    }

    suspend fun setDiscount60Price(price: String) {
        dataStore.edit {
            val key = stringPreferencesKey(PRO_DISCOUNT_60_PRICE)
            it[key] = price
        }
    }

    /**
     * The theme is stored as its enum ordinal. Reordering or inserting Theme entries changes which
     * theme an existing stored number selects.
     */
    suspend fun getTheme(): Theme {
        val key = intPreferencesKey(APP_THEME)
        return dataStore.data.map { prefs ->
            val ordinal = prefs[key] ?: Theme.DEFAULT.ordinal
            // The stored number must be a valid index into Theme.entries, otherwise this call
            // throws IndexOutOfBoundsException. When nothing is stored, DEFAULT's ordinal is used.
            Theme.entries[ordinal]
        }.first()
    }

    /**
     * Writes the ordinal, not the name, which ties stored values to the current order of the
     * entries.
     */
    suspend fun setTheme(theme: Theme) {
        dataStore.edit {
            val key = intPreferencesKey(APP_THEME)
            it[key] = theme.ordinal
        }
    }
}
