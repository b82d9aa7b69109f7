/*
 * Sets the chosen end date, keeping the raw millis and the text shown for them in step.
 */
package app.goal

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

fun GoalViewModel.updateDateText(millis: Long) {
    // The system zone is used here, so in a UTC-5 zone, 0 ms shows as 1969-12-31.
    val dateFormatted: String = LocalDate.ofInstant(
        Instant.ofEpochMilli(millis),
        ZoneId.systemDefault()
    ).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
    updateState(
        getState()
            .copy(
                endDateMillis = millis,
                endDateFormatted = dateFormatted
            )
    )
}
