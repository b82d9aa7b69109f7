/*
 * Schedules one wake-up alarm that broadcasts to HelpfulRemindersReceiver tomorrow at a random
 * hour from 9 to 19 and a random minute from 1 to 58. If the alarm service is unavailable, nothing
 * is scheduled.
 */
package com.draronex.cyvifen.domain.app

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.draronex.cyvifen.base.extensions.toMillis
import com.draronex.cyvifen.domain.UseCase
import com.draronex.cyvifen.presentation.receivers.HelpfulRemindersReceiver

import java.time.LocalDateTime

import kotlin.random.Random

class ScheduleHelpfulReminders(private val context: Context) : UseCase {
    override suspend fun execute() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val timestamp = LocalDateTime.now()

        val intent = Intent(context, HelpfulRemindersReceiver::class.java)
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the intent from any earlier call, so
        // only the newest alarm can fire.
        val pendingIntent: PendingIntent =
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Seconds and nanoseconds are kept from the current time; only the hour and minute change.
        alarmManager?.set(
            AlarmManager.RTC_WAKEUP,
            toMillis(timestamp.plusDays(1).withHour(randomHour()).withMinute(randomMinute())),
            pendingIntent
        )
    }

    private fun randomHour() = Random.nextInt(9, 20)

    private fun randomMinute(): Int = Random.nextInt(1, 59)
}
