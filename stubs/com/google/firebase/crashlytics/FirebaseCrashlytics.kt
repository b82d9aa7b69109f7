// Stand-in for Firebase Crashlytics, which cannot start here (no google-services app id and no
// Crashlytics build id, see the README): it keeps the recorded errors in memory.
package com.google.firebase.crashlytics

class FirebaseCrashlytics internal constructor() {
    /** Every error recorded so far, in order. */
    val exceptions = mutableListOf<Throwable>()

    fun recordException(throwable: Throwable) {
        exceptions.add(throwable)
    }

    companion object {
        internal val instance = FirebaseCrashlytics()
    }
}
