/*
 * Backend contract that Analytics fans out to: one event call and two error-report forms.
 */
package com.draronex.cyvifen.presentation.analytics

interface AnalyticsSender {
    fun sendEvent(event: AnalyticsEvent)

    fun report(error: Throwable)

    fun report(message: String, error: Throwable)
}
