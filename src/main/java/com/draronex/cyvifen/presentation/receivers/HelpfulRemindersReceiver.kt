/*
 * Posts a daily chain of feature tips as notifications, in a fixed order: story, goal, step, note,
 * profile, dark theme. The Android broadcast reaches HelpfulRemindersReceiver, which passes it to
 * the nested KoinHelper so the injected SettingsDataStore can be resolved. Each delivery makes
 * sure the channel exists, picks the first tip whose flag is still false, sets that flag,
 * schedules the next broadcast a day later, then shows the tip. Once all six flags are true,
 * nothing is shown or scheduled, so the chain stops.
 */
package com.draronex.cyvifen.presentation.receivers

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.toMillis
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ShowHelpfulNotification
import java.time.LocalDateTime
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HelpfulRemindersReceiver : BroadcastReceiver() {

    /**
     * Built on the first onReceive call, so the Koin lookup happens only when a broadcast arrives.
     */
    private val koinHelper by lazy { KoinHelper() }

    override fun onReceive(context: Context, intent: Intent) = koinHelper.onReceive(context, intent)

    class KoinHelper : KoinComponent {
        private val settings: SettingsDataStore by inject()

        // runBlocking makes onReceive wait until every settings read and write has finished before
        // the broadcast returns.
        fun onReceive(context: Context, intent: Intent) = runBlocking {
            createNotificationChannel(context)

            // The branch order fixes the tip order. Each flag is set before the tip is shown, so
            // the next broadcast moves on to the following tip. When every flag is already true,
            // no branch runs and no further alarm is set.
            if (!settings.isUserTryStory()) {
                settings.setUserTryStory(true)
                scheduleNextReminder(context)
                showNotification(
                    context,
                    context.getString(R.string.useful_notification_story_title),
                    context.getString(R.string.useful_notification_story_text)
                )
            } else if (!settings.isUserTryGoal()) {
                settings.setUserTryGoal(true)
                scheduleNextReminder(context)
                showNotification(
                    context,
                    context.getString(R.string.useful_notification_goal_title),
                    context.getString(R.string.useful_notification_goal_text)
                )
            }  else if (!settings.isUserTryStep()) {
                settings.setUserTryStep(true)
                scheduleNextReminder(context)
                showNotification(
                    context,
                    context.getString(R.string.useful_notification_step_title),
                    context.getString(R.string.useful_notification_step_text)
                )
            } else if (!settings.isUserTryNote()) {
                settings.setUserTryNote(true)
                scheduleNextReminder(context)
                showNotification(
                    context,
                    context.getString(R.string.useful_notification_note_title),
                    context.getString(R.string.useful_notification_note_text)
                )
            } else if (!settings.isUserTryProfile()) {
                settings.setUserTryProfile(true)
                scheduleNextReminder(context)
                showNotification(
                    context,
                    context.getString(R.string.useful_notification_profile_title),
                    context.getString(R.string.useful_notification_profile_text)
                )
            } else if (!settings.isUserTryDarkTheme()) {
                settings.setUserTryDarkTheme(true)
                scheduleNextReminder(context)
                showNotification(
                    context,
                    context.getString(R.string.useful_notification_dark_theme_title),
                    context.getString(R.string.useful_notification_dark_theme_text)
                )
            }
        }

        private fun showNotification(context: Context, title: String, text: String) {
            // Tapping the notification opens mainFragment through the main navigation graph.
            val pendingIntent: PendingIntent = NavDeepLinkBuilder(context)
                .setGraph(R.navigation.nav_graph_main)
                .setDestination(R.id.mainFragment)
                .createPendingIntent()

            // This channel id must match the one registered in createNotificationChannel, because
            // on API 26+ a notification posted to an unregistered channel is not displayed.
            val builder = NotificationCompat.Builder(
                context,
                context.getString(R.string.default_notification_channel_id)
            )
                .setSmallIcon(R.drawable.ic_stat_bullseye)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

            // The event is sent before notify, so it is recorded even if the user has turned off
            // notifications.
            Analytics.sendEvent(ShowHelpfulNotification())

            with(NotificationManagerCompat.from(context)) {
                // The fixed id 0 makes each new tip replace the previous one if it is still in the
                // tray.
                notify(0, builder.build())
            }
        }

        // Runs on every broadcast. Registering a channel id that already exists does not create a
        // second channel.
        private fun createNotificationChannel(context: Context) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = context.getString(R.string.misc_notification_channel_name)
                val channelId = context.getString(R.string.default_notification_channel_id)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(channelId, name, importance)
                // Register the channel with the system
                val notificationManager: NotificationManagerCompat =
                    NotificationManagerCompat.from(context)
                notificationManager.createNotificationChannel(channel)
            }
        }

        private fun scheduleNextReminder(context: Context) {
            // If the cast yields null, no alarm is set and the chain ends after this tip.
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            val currentDate = LocalDateTime.now()
            val intent = Intent(context, HelpfulRemindersReceiver::class.java)
            // Request code 0 with the same explicit intent matches any earlier alarm.
            // FLAG_CANCEL_CURRENT replaces it, so only one reminder is ever pending.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

            // RTC does not wake a sleeping device, and set() may be delivered late. Example: a
            // broadcast at 22:30 on day 5 schedules the next one for day 6, with an hour from 9 to
            // 19 and a minute from 1 to 58. Seconds carry over from now.
            alarmManager?.set(
                AlarmManager.RTC,
                currentDate.plusDays(1)
                    .withHour(randomHour())
                    .withMinute(randomMinute())
                    .toMillis(), pendingIntent
            )
        }

        // The upper bound of nextInt is exclusive, so hours range from 9 to 19.
        private fun randomHour() = Random.nextInt(9, 20)

        // Exclusive upper bound, so minutes range from 1 to 58.
        private fun randomMinute() = Random.nextInt(1, 59)
    }
}
