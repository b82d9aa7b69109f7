// Stand-in for Firebase Crashlytics, which is not served here: it keeps the recorded errors in memory.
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
