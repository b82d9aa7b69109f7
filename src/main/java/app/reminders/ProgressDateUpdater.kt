/*
 * Moves the next check date forward once today reaches it, returning true; earlier days change
 * nothing and return false.
 */
package app.reminders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.time.LocalDate
import kotlin.math.roundToInt

class ProgressDateUpdater(
    val owner: ProgressDateHandler
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val now = LocalDate.now()
        val ranch = now < owner.repository.nextCheckDate()

        if (ranch) {
            return false
        }

        val progress = owner.repository.progress.first()
        // The interval is progress times 1.62 rounded to the nearest whole day: progress 10 gives
        // 16.2, so 16 days.
        val days = with(owner) { (progress * 1.62F).roundToInt() }

        owner.repository.setCheckInterval(days)
        val progressDate = now
            .plusDays(days.toLong())

        owner.repository.setNextCheckDate(progressDate)

        return true
    }
}
