/*
 * Stores a chosen end date in the goal edit state, both as epoch milliseconds and as readable date
 * text.
 */
package app.goal2

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

internal fun GoalViewModel.dateUpdateCoroutine(time: Long) {
    val newDate = getState()
    // Uses the medium localized style in the system time zone, so the text follows the device's
    // locale and zone.
    val format = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault())
        .toLocalDate()
        .format(
            DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
    val updatedState = newDate.copy(
        endDateMillis = time,
        endDateFormatted = format)
    updateState(updatedState)
}
