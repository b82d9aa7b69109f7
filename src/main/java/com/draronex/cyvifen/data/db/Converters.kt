/*
 * Lets Room store LocalDate and LocalDateTime values as ISO text and read them back, falling back
 * to the current moment when stored text cannot be parsed.
 */
package com.draronex.cyvifen.data.db

import androidx.room.TypeConverter
import com.draronex.cyvifen.presentation.analytics.Analytics
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

class Converters {

    @TypeConverter
    fun fromLocalDate(date: LocalDate): String {
        return date.format(DateTimeFormatter.ISO_DATE)
    }

    @TypeConverter
    fun toLocalDate(date: String): LocalDate {
        return try {
            LocalDate.parse(date, DateTimeFormatter.ISO_DATE)
        } catch (e: Exception) {
            Timber.e(e)
            Analytics.report(e)
            // Unparseable text is logged and reported, then read as today's date so the query
            // still returns a row instead of throwing.
            LocalDate.now()
        }
    }

    @TypeConverter
    fun fromLocalDateTime(dateTime: LocalDateTime): String {
        return dateTime.format(DateTimeFormatter.ISO_DATE_TIME)
    }

    @TypeConverter
    fun toLocalDateTime(dateTime: String): LocalDateTime {
        return try {
            LocalDateTime.parse(dateTime, DateTimeFormatter.ISO_DATE_TIME)
        } catch (e: Exception) {
            Timber.e(e)
            Analytics.report(e)
            // Same fallback here: bad text is logged, reported and replaced by the current date
            // and time.
            LocalDateTime.now()
        }
    }
}
