/*
 * Reads the skip-helpful flag once and calls setSkipHelpful only when it is false, so a true value
 * is never rewritten.
 */
package app.reminders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReminderSkipCheck(
    val owner: HelpfulReminderHandler
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val skipReminder = owner.repository.skipHelpful.first()

        if (!skipReminder) {
            owner.repository.setSkipHelpful()
        }
    }
}
