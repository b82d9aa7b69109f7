/*
 * Performs first-launch setup and arms a one-shot reminder alarm for the next day. Later launches
 * only finish setup when a previous run left it incomplete. On the first launch it marks the
 * launch done, posts Event(3), saves initial settings, initializes goals, stores today as the
 * start date and tomorrow as the next check date, then schedules a broadcast to
 * HelpfulRemindersReceiver.
 */
package app.reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.events.Event
import app.events.EventBus
import com.draronex.cyvifen.ui.base.receivers.HelpfulRemindersReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.random.Random

class DailyReminderScheduler(val dependencies: AppStartHandler) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!dependencies.repository.isFirstLaunch.first()) {
            if (dependencies.repository.isSetupComplete.first()) {
                return
            }
            dependencies.goals.initialize()
            dependencies.repository.setSetupComplete()
            return
        }

        // Marked before the remaining steps, so if one of them throws, the next call takes the
        // early branch and only repeats goal initialization and setup completion.
        dependencies.repository.setFirstLaunchDone()

        EventBus.post(Event(3))

        dependencies.repository.saveInitialSettings()

        dependencies.goals.initialize()

        dependencies.repository.setSetupComplete()

        LocalDate.now().also { date ->
            dependencies.repository.setStartDate(date)
            dependencies.repository.setNextCheckDate(date.plusDays(1))
        }

        with(dependencies.alarmScheduler) {
            val manager =
                context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            // Seconds of this time carry into the alarm: launched at 14:05:30, it fires tomorrow
            // between 09:01:30 and 19:58:30 (hour 9 to 19, minute 1 to 58).
            val calendar = LocalDateTime.now()
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, HelpfulRemindersReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // next day, at a random hour and minute
            manager?.set(
                AlarmManager.RTC,
                calendar.plusDays(1).withHour(Random.nextInt(9, 20)).withMinute(Random.nextInt(1, 59))
                    .atZone(ZoneId.systemDefault())
                    .toInstant().toEpochMilli(),
                pendingIntent
            )
        }
    }
}
