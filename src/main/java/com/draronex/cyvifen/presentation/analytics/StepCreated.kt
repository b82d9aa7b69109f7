/*
 * Event with the fixed action step_created and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class StepCreated : AnalyticsEvent() {
    override val action: String
        get() = "step_created"
}
