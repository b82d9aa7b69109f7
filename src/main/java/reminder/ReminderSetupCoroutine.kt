/*
 * Creates the reminder notification channel on API 26 and later. It then checks four onboarding
 * flags read from the repository's data store and acts on the first that is false: it applies that
 * stage's edit to the data store, schedules the next-day alarm and shows that stage's
 * notification. At most one stage is handled per call. When all four flags are true, only the
 * channel setup runs.
 */
package reminder

import Da.E_2
import Da.P_2
import T3.f_2
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.draronex.cyvifen.R
import compat.ChannelCompat
import onboarding.FirstReminderEdit
import onboarding.FourthReminderEdit
import app.onboarding.OnboardingRepository
import onboarding.SecondReminderEdit
import onboarding.ThirdReminderEdit

internal suspend fun reminderSetup(scheduler: ReminderScheduler, context: Context) {
    // Notification channels exist only from API 26, so older versions skip this step and notify
    // without one.
    if (Build.VERSION.SDK_INT >= 26) {
        ChannelCompat.prepare()
        val channel = ChannelCompat.createChannel(
            context.getString(R.string.notification_channel_name),
            context.getString(R.string.notification_channel_description),
        )
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    // The synchronized lazy resolves on first access. The cast throws if its value is not an
    // OnboardingRepository.
    val repo = (scheduler.koinHolder as Lazy<*>).value as OnboardingRepository
    // Stages are checked in order; the first one whose stored flag is false gets its edit and reminder
    if (!(P_2.g(E_2(repo.dataStore.data, 12)) as Boolean)) {
        f_2.f0(repo.dataStore, FirstReminderEdit(2, null))
        scheduler.scheduleReminder(context)
        scheduler.showNotification(
            context,
            context.getString(2131886601),
            context.getString(2131886600),
        )
        return
    }

    if (!(P_2.g(E_2(repo.dataStore.data, 14)) as Boolean)) {
        f_2.f0(repo.dataStore, SecondReminderEdit(2, null))
        scheduler.scheduleReminder(context)
        scheduler.showNotification(
            context,
            context.getString(2131886605),
            context.getString(2131886604),
        )
        return
    }

    if (!(P_2.g(E_2(repo.dataStore.data, 13)) as Boolean)) {
        f_2.f0(repo.dataStore, ThirdReminderEdit(2, null))
        scheduler.scheduleReminder(context)
        scheduler.showNotification(
            context,
            context.getString(2131886603),
            context.getString(2131886602),
        )
        return
    }

    // The last stage needs no return, because the function ends right after it either way.
    if (!(P_2.g(E_2(repo.dataStore.data, 11)) as Boolean)) {
        f_2.f0(repo.dataStore, FourthReminderEdit(2, null))
        scheduler.scheduleReminder(context)
        scheduler.showNotification(
            context,
            context.getString(2131886599),
            context.getString(2131886598),
        )
    }
}
