/*
 * Schedules a next-day alarm that broadcasts to HelpfulRemindersReceiver, and posts reminder
 * notifications that open MainActivity. reminderSetup calls scheduleReminder and then
 * showNotification, and reads koinHolder's lazy value as an OnboardingRepository. Koin lookups for
 * this component go through the global context.
 */
package reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.billing.BillingLambda
import com.draronex.cyvifen.R
import com.draronex.cyvifen.ui.MainActivity
import com.draronex.cyvifen.ui.base.receivers.HelpfulRemindersReceiver
import events.AppEvent
import events.EventDispatcher
import java.time.LocalDateTime
import java.time.ZoneId
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class ReminderScheduler : KoinComponent {
    val koinHolder: Any = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BillingLambda(25, this))

    fun scheduleReminder(context: Context) {
        // The safe cast yields null if the service is missing, and scheduling is then skipped
        // without error.
        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val now = LocalDateTime.now()
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent.
        // Setting an alarm with it replaces any earlier alarm from this method, so only one
        // reminder is pending at a time.
        val broadcast = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, HelpfulRemindersReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        if (manager != null) {
            // Tomorrow's date, with hour and minute taken from ta.d_2.a.c. Seconds and nanoseconds
            // keep the values from now.
            val scheduledTime = now.plusDays(1).withHour(ta.d_2.a.c(9, 20)).withMinute(ta.d_2.a.c(1, 59))
            // RTC fires on wall-clock time but does not wake the device. The broadcast arrives
            // once the device is next awake, and the platform may deliver it inexactly.
            manager.set(
                AlarmManager.RTC,
                scheduledTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                broadcast,
            )
        }
    }

    fun showNotification(context: Context, title: String, text: String) {
        val launchIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // The notification_channel_name string serves as the channel id. reminderSetup passes that
        // same string when it creates the channel.
        val notification = NotificationCompat.Builder(
            context,
            context.getString(R.string.notification_channel_name),
        )
            .setSmallIcon(R.drawable.ic_notification_icon_new)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(launchIntent)
            .setAutoCancel(true)
            .build()

        EventDispatcher.dispatch(AppEvent(9))
        // The fixed id 0 means each new reminder replaces the one already shown.
        NotificationManagerCompat.from(context).notify(0, notification)
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
