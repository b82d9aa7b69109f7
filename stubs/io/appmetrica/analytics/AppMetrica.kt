// Stand-in for the AppMetrica SDK: the real one needs an API key issued by its service and its
// servers, neither of which exists here. It keeps what the app reports in memory.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context

object AppMetrica {
    /** The config of the last activation, or null before one. */
    var config: AppMetricaConfig? = null
        private set

    /** Every event reported so far, in order: its name and parameters. */
    val events = mutableListOf<Pair<String, Map<String, Any>?>>()

    /** Every error reported so far, in order: its message and cause. */
    val errors = mutableListOf<Pair<String, Throwable?>>()

    fun activate(context: Context, config: AppMetricaConfig) {
        this.config = config
    }

    fun enableActivityAutoTracking(application: Application) = Unit

    fun reportEvent(eventName: String, attributes: Map<String, Any>?) {
        events.add(eventName to attributes)
    }

    fun reportError(message: String, error: Throwable?) {
        errors.add(message to error)
    }
}
