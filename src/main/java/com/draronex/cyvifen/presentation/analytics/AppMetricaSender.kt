/*
 * AnalyticsSender backed by AppMetrica. Constructing it activates the library with a config built
 * from apiKey and turns on activity auto-tracking. Events pass their action and params through
 * unchanged.
 */
package com.draronex.cyvifen.presentation.analytics

import android.app.Application
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

class AppMetricaSender(app: Application) : AnalyticsSender {

    private val apiKey = "YOUR_APPMETRICA_API_KEY"

    init {
        val configBuilder = AppMetricaConfig.newConfigBuilder(apiKey)
        val config = configBuilder.build()
        AppMetrica.activate(app, config)
        AppMetrica.enableActivityAutoTracking(app)
    }

    override fun sendEvent(event: AnalyticsEvent) {
        AppMetrica.reportEvent(event.action, event.params)
    }

    /**
     * Errors reported without a message go out under the fixed label "Unknown error".
     */
    override fun report(error: Throwable) {
        report("Unknown error", error)
    }

    override fun report(message: String, error: Throwable) {
        AppMetrica.reportError(message, error)
    }
}
