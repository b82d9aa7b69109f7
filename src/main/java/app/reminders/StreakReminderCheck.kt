/*
 * Reads the skip-streak flag once and calls setSkipStreak only when it is false, so a true value
 * is never rewritten.
 */
package app.reminders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class StreakReminderCheck(
    val owner: StreakReminderHandler
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val streakReminder = owner.repository.skipStreak.first()

        if (!streakReminder) {
            owner.repository.setSkipStreak()
        }
    }
}
