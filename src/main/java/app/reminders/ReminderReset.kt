/*
 * Reads the include-all flag once and sets it only when it is currently false, leaving a true
 * value untouched.
 */
package app.reminders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReminderReset(
    val owner: ReminderResetHandler
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        val includeAll = owner.repository.includeAll.first()

        if (!includeAll) {
            owner.repository.setIncludeAll()
        }
    }
}
