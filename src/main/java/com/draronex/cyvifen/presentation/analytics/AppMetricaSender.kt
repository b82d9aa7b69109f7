package com.draronex.cyvifen.presentation.analytics

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class AppMetricaSender(app: Application) : AnalyticsSender {

    private val apiKey = "YOUR_APPMETRICA_API_KEY"

    /**
     * Activation runs at construction, so the SDK is live before any event is sent; each new
     * instance activates again.
     */
    init {
        val configBuilder = YandexMetricaConfig.newConfigBuilder(apiKey)
        val config = configBuilder.build()
        YandexMetrica.activate(app, config)
        YandexMetrica.enableActivityAutoTracking(app)
    }

    override fun sendEvent(event: AnalyticsEvent) {
        YandexMetrica.reportEvent(event.action, event.params)
    }

    override fun report(error: Throwable) {
        // Errors reported without a caller message are grouped under the fixed text "Unknown
        // error".
        report("Unknown error", error)
    }

    override fun report(message: String, error: Throwable) {
        YandexMetrica.reportError(message, error)
    }
}
