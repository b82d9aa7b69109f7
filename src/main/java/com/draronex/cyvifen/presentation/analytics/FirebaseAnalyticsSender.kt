/*
 * AnalyticsSender backed by Firebase. Events are logged under their action name with their params
 * copied into a Bundle, and errors are recorded in Crashlytics.
 */
package com.draronex.cyvifen.presentation.analytics

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class FirebaseAnalyticsSender : AnalyticsSender {
    override fun sendEvent(event: AnalyticsEvent) {
        val bundle = Bundle().apply {
            event.params?.forEach {
                // Every value goes in through toString, so a number such as 3 arrives as the
                // string "3". Null params give an empty Bundle.
                putString(it.key, it.value.toString())
            }
        }
        Firebase.analytics.logEvent(event.action, bundle)
    }

    override fun report(error: Throwable) {
        Firebase.crashlytics.recordException(error)
    }

    /**
     * The message is not sent anywhere; only the throwable reaches Crashlytics.
     */
    override fun report(message: String, error: Throwable) {
        report(error)
    }
}
