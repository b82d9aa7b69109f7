/*
 * Checks the reminders the app schedules on its first run and what each one shows when it fires,
 * using Robolectric's shadow AlarmManager and NotificationManager. firstRun launches past
 * onboarding and waits until three alarms exist and the first-run flag has cleared. Tests then
 * pick out alarms by receiver class and send their PendingIntents. Each reads back the single
 * notification produced and follows its content intent into a new MainActivity to see which screen
 * opens. The last test feeds FirebasePushService a message directly and checks the notification it
 * posts.
 */
package com.draronex.cyvifen.reminders

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.draronex.cyvifen.R
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.di.dataStore
import com.draronex.cyvifen.presentation.MainActivity
import com.draronex.cyvifen.presentation.push.FirebasePushService
import com.draronex.cyvifen.presentation.receivers.DiscountRemindersReceiver
import com.draronex.cyvifen.presentation.receivers.HelpfulRemindersReceiver
import com.draronex.cyvifen.support.AppTest
import com.google.firebase.messaging.RemoteMessage
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm

@RunWith(RobolectricTestRunner::class)
class RemindersTest : AppTest() {

    /**
     * Getters, so each read goes through the current system service's shadow.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    /** Starts the app past onboarding, so main's first run schedules the reminders (and ends). */
    private fun firstRun() {
        // Only the onboarding flag is written. The first-run flag keeps its default, so this
        // launch is treated as the first run.
        runBlocking<Unit> { context.dataStore.edit { it[booleanPreferencesKey(SettingsDataStore.ONBOARDING_SHOWN_KEY)] = true } }
        launch()
        // The wait compares a pair, so it ends only when there are three alarms and the first-run
        // flag is false.
        waitFor({ alarms.scheduledAlarms.size to runBlocking { settings.isFirstRun() } }) { it == (3 to false) }
    }

    private fun alarmsFor(receiver: Class<*>) =
        alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == receiver.name }

    /** Fires the alarm with no notification showing and gives the one it shows, if any. */
    private fun fire(alarm: ScheduledAlarm): Notification? {
        // Cancelling first means the check below sees only this alarm's notification. singleOrNull
        // gives null both when nothing shows and when more than one does.
        context.getSystemService(NotificationManager::class.java).cancelAll()
        alarm.operation!!.send()
        idle()
        return notifications.allNotifications.singleOrNull()
    }

    private fun Notification.shown() =
        listOf(extras.getString(Notification.EXTRA_TITLE), extras.getCharSequence(Notification.EXTRA_TEXT).toString(), channelId)

    /** Taps the notification: opens the activity its content intent starts and gives the screen shown. */
    private fun Notification.tap(): Int? {
        val intent = shadowOf(contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // Builds a fresh MainActivity from the notification's intent, sets it up and idles it,
        // then reads the screen it lands on.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }.destination()
    }

    /**
     * Turns trigger millis into a local date in the device's zone, so day-level comparisons ignore
     * the time of day.
     */
    private fun day(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

    @Test
    fun firstRunSchedulesTwoDiscountAlarmsAndTheFirstHelpfulOne() {
        // Taken before firstRun, so the first alarm's offset is measured from before scheduling.
        val start = System.currentTimeMillis()
        firstRun()
        val discount = alarmsFor(DiscountRemindersReceiver::class.java)
        assertEquals(listOf(AlarmManager.RTC_WAKEUP, AlarmManager.RTC_WAKEUP), discount.map { it.type })
        // The first discount alarm fires about ten minutes ahead. The 9-to-11-minute range absorbs
        // the time spent launching.
        assertTrue(discount[0].triggerAtTime - start in 9 * 60_000L..11 * 60_000L)
        // The two discount alarms carry notificationType 1 and 2, in the order they were
        // scheduled.
        assertEquals(listOf(1, 2), discount.map { shadowOf(it.operation).savedIntent.getIntExtra("notificationType", 0) })
        assertEquals(LocalDate.now().plusDays(7), day(discount[1].triggerAtTime))
        val helpful = alarmsFor(HelpfulRemindersReceiver::class.java).single()
        // The first helpful alarm wakes the device and is set for tomorrow.
        assertEquals(listOf(AlarmManager.RTC_WAKEUP, LocalDate.now().plusDays(1)), listOf(helpful.type, day(helpful.triggerAtTime)))
    }

    @Test
    fun discountAlarmsShowTheirOffersOpeningTheProScreenButNothingForAProUser() {
        firstRun()
        // The destructuring relies on the ten-minute alarm being scheduled before the one a week
        // out.
        val (tenMinutes, week) = alarmsFor(DiscountRemindersReceiver::class.java)
        val first = fire(tenMinutes)!!
        assertEquals(listOf("Pro version, 40% off", "For a short time the pro version costs less.", "misc"), first.shown())
        assertEquals(R.id.proFragment, first.tap())
        assertEquals(listOf("Last chance: 60% off", "The lowest price for the pro version ends soon.", "misc"), fire(week)!!.shown())

        // Once the user is pro, the same weekly alarm shows nothing.
        runBlocking { settings.setUserPro(true) }
        assertEquals(null, fire(week))
    }

    @Test
    fun helpfulChainTipsEachUntriedFeatureInTurnOpeningMainThenStops() {
        firstRun()
        val titles = mutableListOf<String?>()
        var next = alarmsFor(HelpfulRemindersReceiver::class.java).single()
        while (true) {
            // The chain ends at the first alarm that shows no notification.
            val tip = fire(next) ?: break
            // Only the first tip is tapped; it opens the main screen.
            if (titles.isEmpty()) assertEquals(R.id.mainFragment, tip.tap())
            assertEquals("misc", tip.channelId)
            titles += tip.extras.getString(Notification.EXTRA_TITLE)
            next = alarmsFor(HelpfulRemindersReceiver::class.java).single()
            // Each rescheduled helpful alarm is plain RTC set for tomorrow, unlike the first one,
            // which is RTC_WAKEUP.
            assertEquals(listOf(AlarmManager.RTC, LocalDate.now().plusDays(1)), listOf(next.type, day(next.triggerAtTime)))
        }
        assertEquals(
            listOf("Tips are waiting", "Set your first goal", "Split it into steps", "Keep notes", "Fill in your profile", "Try the dark theme"),
            titles
        )
        // After the last tip no new alarm replaces the one just fired, so the same object is still
        // the only helpful alarm.
        assertSame(next, alarmsFor(HelpfulRemindersReceiver::class.java).single())
    }

    @Test
    fun pushWithANotificationShowsItOpeningTheApp() {
        // A bundle in the form RemoteMessage parses as a notification message with a title and a
        // body.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "New tips")
            putString("gcm.notification.body", "Three new stories")
        })
        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()
        service.onMessageReceived(message)
        val shown = notifications.allNotifications.single()
        assertEquals(listOf("New tips", "Three new stories", "misc"), shown.shown())
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component?.className)

        context.getSystemService(NotificationManager::class.java).cancelAll()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.body", "Two new stories")
        }))
        // A message with no title shows an empty title, with its body still on the misc channel.
        assertEquals(listOf("", "Two new stories", "misc"), notifications.allNotifications.single().shown())
    }
}
