/*
 * Posts a discount reminder notification when a broadcast arrives, unless the user already has
 * pro. The receiver hands each broadcast to a nested helper that Koin can inject into. The helper
 * reads the pro flag, makes sure the notification channel exists, and picks one of two text pairs
 * from an intent extra. It then builds a notification that opens the pro screen when tapped, sends
 * an analytics event, and posts the notification under a fixed ID.
 */
package com.draronex.cyvifen.presentation.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import com.draronex.cyvifen.R
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ShowDiscountNotification
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DiscountRemindersReceiver : BroadcastReceiver() {

    /**
     * Lazy, so the helper and its injected settings are created only on the first broadcast and
     * then reused.
     */
    private val koinHelper by lazy { KoinHelper() }

    override fun onReceive(context: Context, intent: Intent) {
        koinHelper.onReceive(context, intent)
    }


    /**
     * Implements KoinComponent so the settings store can come from inject(); the outer receiver
     * does not.
     */
    class KoinHelper : KoinComponent {

        private val settings: SettingsDataStore by inject()

        fun onReceive(context: Context, intent: Intent) {
            // runBlocking holds the receiver's thread until isUserPro returns, and pro users get
            // no notification.
            if (runBlocking { settings.isUserPro() }) return

            createNotificationChannel(context)
            val title: String
            // A missing extra defaults to 1; any other value, such as 0 or 2, selects the second
            // title and text.
            val textCode = intent.getIntExtra("notificationType", 1)
            val text: String
            if (textCode == 1) {
                title = context.getString(R.string.discount_notification_title_1)
                text = context.getString(R.string.discount_notification_text_1)
            } else {
                title = context.getString(R.string.discount_notification_title_2)
                text = context.getString(R.string.discount_notification_text_2)
            }

            // Tapping the notification opens proFragment through nav_graph_main.
            val proPendingIntent = NavDeepLinkBuilder(context)
                .setGraph(R.navigation.nav_graph_main)
                .setDestination(R.id.proFragment)
                .createPendingIntent()

            val notificationBuilder = NotificationCompat.Builder(
                context,
                context.getString(R.string.default_notification_channel_id)
            )
                .setSmallIcon(R.drawable.ic_stat_bullseye)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(proPendingIntent)
                .setAutoCancel(true)
            Analytics.sendEvent(ShowDiscountNotification())


            with(NotificationManagerCompat.from(context)) {
                // With the fixed ID 0, a new reminder replaces one that is still showing.
                notify(0, notificationBuilder.build())
            }
        }

        /**
         * Creating a channel that already exists does nothing, so calling this on every broadcast
         * is harmless; below API 26 it does nothing at all.
         */
        private fun createNotificationChannel(context: Context) {
            // Create the NotificationChannel, but only on API 26+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(
                    context.getString(R.string.default_notification_channel_id),
                    context.getString(R.string.misc_notification_channel_name),
                    importance
                )

                val notificationManager: NotificationManagerCompat =
                    NotificationManagerCompat.from(context)
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

}
