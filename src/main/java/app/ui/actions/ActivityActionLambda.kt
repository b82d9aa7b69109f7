/*
 * A zero-argument function that runs one of several actions on a MainActivity, chosen by the
 * action code given at construction. Codes 0 and 1 look up an OnboardingRepository or an
 * AppService in the activity's scope and return it. Codes 2 and 3 open a store page or share its
 * link as plain text, and any other code composes a support email; these intent branches return
 * Unit.
 */
package app.ui.actions

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.onboarding.OnboardingRepository
import com.draronex.cyvifen.ui.MainActivity
import di.ScopeLookup
import kotlin.jvm.internal.Lambda
import services.AppService

class ActivityActionLambda(
    @JvmField val activity: MainActivity,
    @JvmField val action: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (action) {
            0 -> ScopeLookup.scopeOf(activity).get(OnboardingRepository::class, null)
            1 -> ScopeLookup.scopeOf(activity).get(AppService::class, null)
            2 -> {
                val uri = "https://www.rustore.ru/catalog/app/com.example.app"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // resolveActivity returns null when no installed app handles the intent, so the
                // elvis shows a long toast instead of calling startActivity, which would throw
                // ActivityNotFoundException.
                intent.resolveActivity(activity.packageManager)?.let {
                    activity.startActivity(intent)
                } ?: Toast.makeText(
                    activity,
                    activity.getString(2131886197),
                    Toast.LENGTH_LONG
                ).show()
            }

            3 -> {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "https://www.rustore.ru/catalog/app/com.example.app"
                    )
                    type = "text/plain"
                }
                activity.startActivity(Intent.createChooser(shareIntent, null))
            }

            else -> {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    // A bare mailto: URI limits ACTION_SENDTO to email clients; the recipient and
                    // subject travel as extras.
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        activity.getString(2131886112) + " v2.6.4 (52)"
                    )
                }
                intent.resolveActivity(activity.packageManager)?.let {
                    activity.startActivity(intent)
                } ?: Toast.makeText(
                    activity,
                    activity.getString(2131886198),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
