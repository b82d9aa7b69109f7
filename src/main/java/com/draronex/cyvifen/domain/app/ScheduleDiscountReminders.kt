/*
 * Schedules two one-shot wake-up alarms that broadcast to DiscountRemindersReceiver: one ten
 * minutes from now and one seven days later at a random time of day. Each intent carries a
 * notificationType extra, 1 or 2, and uses its own request code, so the two pending intents stay
 * distinct. If the alarm service is unavailable, nothing is scheduled.
 */
package com.draronex.cyvifen.domain.app

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.draronex.cyvifen.base.extensions.toMillis
import com.draronex.cyvifen.domain.UseCase
import com.draronex.cyvifen.presentation.receivers.DiscountRemindersReceiver

import java.time.LocalDateTime

import kotlin.random.Random

class ScheduleDiscountReminders(
    private val context: Context,
) : UseCase {
    override suspend fun execute() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val timestamp = LocalDateTime.now()

        alarmManager?.set(
            AlarmManager.RTC_WAKEUP,
            toMillis(timestamp.plusMinutes(10)),
            getPendingIntent(1, 1)
        )
        // Only hour and minute are replaced, so seconds and nanoseconds come from the current
        // time.
        alarmManager?.set(
            AlarmManager.RTC_WAKEUP,
            toMillis(timestamp.plusDays(7).withHour(randomHour()).withMinute(randomMinute())),
            getPendingIntent(2, 2)
        )
    }

    private fun getPendingIntent(requestCode: Int, notificationNumber: Int): PendingIntent {
        val intent = Intent(context, DiscountRemindersReceiver::class.java).apply {
            putExtra("notificationType", notificationNumber)
        }
        // FLAG_CANCEL_CURRENT cancels any existing pending intent with the same request code, so
        // an alarm set by an earlier call will not fire.
        return PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The upper bound is exclusive, so hours range from 9 to 19.
     */
    private fun randomHour() = Random.nextInt(9, 20)

    /**
     * Minutes range from 1 to 58.
     */
    private fun randomMinute(): Int = Random.nextInt(1, 59)
}
