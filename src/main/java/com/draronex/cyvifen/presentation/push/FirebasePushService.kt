/*
 * Turns incoming Firebase Cloud Messaging notification payloads into local notifications that open
 * MainActivity when tapped. onMessageReceived skips messages without a notification part and
 * passes the title and body, empty when missing, to showNotification, which builds the
 * PendingIntent and posts on the default channel.
 */
package com.draronex.cyvifen.presentation.push

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.draronex.cyvifen.R
import com.draronex.cyvifen.presentation.MainActivity

class FirebasePushService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.let {
            showNotification(it.title.orEmpty(), it.body.orEmpty())
        }
    }

    private fun showNotification(title: String, message: String) {
        val intent = Intent(this, MainActivity::class.java)
        // Used both as the request code and the notification id
        val code = System.currentTimeMillis().toInt()

        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code;
        // FLAG_IMMUTABLE keeps the intent from being changed when fired.
        val pendingIntent = PendingIntent.getActivity(
                this,
                code,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getString(R.string.default_notification_channel_id)

        val notification = NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_stat_bullseye)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentText(message)
                .build()

        val manager = NotificationManagerCompat.from(this)
        // Two messages arriving in the same millisecond share a code, so the second replaces the
        // first.
        manager.notify(code, notification)
    }
}
