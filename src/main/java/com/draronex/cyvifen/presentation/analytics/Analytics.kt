/*
 * Process-wide fan-out: each registered sender is kept in registration order and gets every later
 * event and error report. Calls made before any registration reach nobody, and a sender registered
 * twice receives each call twice.
 */
package com.draronex.cyvifen.presentation.analytics

object Analytics {
    private val senders = mutableListOf<AnalyticsSender>()

    fun register(sender: AnalyticsSender) {
        senders.add(sender)
    }

    fun sendEvent(event: AnalyticsEvent) {
        senders.forEach { it.sendEvent(event) }
    }

    fun report(error: Throwable) {
        senders.forEach { it.report(error) }
    }

    fun report(message: String, error: Throwable) {
        senders.forEach { it.report(message, error) }
    }
}
