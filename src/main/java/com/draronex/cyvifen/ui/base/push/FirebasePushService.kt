/*
 * Turns each push message that has a notification payload into a local notification that opens
 * MainActivity when tapped. Messages without that payload produce nothing, and onNewToken takes no
 * action.
 */
package com.draronex.cyvifen.ui.base.push

import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.draronex.cyvifen.R
import com.draronex.cyvifen.ui.MainActivity

class FirebasePushService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(message: RemoteMessage) {
        message.notification?.let { payload ->
            val title = payload.title.toString()
            val body = payload.body.toString()

            val intent = Intent(
                this,
                MainActivity::class.java,
            )

            // The current millisecond time, cut to Int, serves as both request code and
            // notification id. Messages arriving at different moments therefore get separate
            // pending intents and do not replace each other's notifications. The cut can make the
            // value negative.
            val requestCode = System.currentTimeMillis().toInt()
            // Android 12 and later require FLAG_IMMUTABLE. FLAG_UPDATE_CURRENT refreshes an
            // existing pending intent when the same request code recurs.
            val pendingIntent = PendingIntent.getActivity(
                this,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val builder = NotificationCompat.Builder(
                this,
                getString(R.string.default_notification_channel_id),
            ).apply {
                setContentTitle(title)
                setSmallIcon(R.drawable.push_icon)
                // Auto-cancel removes the notification once the user taps it.
                setAutoCancel(true)
                setContentIntent(pendingIntent)
                setContentText(body)
            }

            NotificationManagerCompat.from(
                this,
            ).notify(
                requestCode,
                builder.build(),
            )
        }
    }
}
