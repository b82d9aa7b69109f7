// Stand-in for Firebase Analytics, which is not served here: it keeps the logged events in memory.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {
    /** Every event logged so far, in order: its name and parameters. */
    val events = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}
