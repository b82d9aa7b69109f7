/*
 * Checks whether any installed activity can handle a deeplink by building a view intent for it and
 * asking the package manager for matching activities.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

class DeeplinkChecker(
    val context: Context
) {

    fun isDeeplinkHandled(deeplink: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val packageManager = context.packageManager
        // Android 13 and later take the flags as a ResolveInfoFlags object, while older versions
        // use the int overload; both pass no flags.
        val resolveInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            packageManager.queryIntentActivities(intent, 0)
        }

        return resolveInfos.isNotEmpty()
    }
}
