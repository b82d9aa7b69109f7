/*
 * Event with the fixed action onboarding_started and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class OnboardingStarted : AnalyticsEvent() {
    override val action: String
        get() = "onboarding_started"

}
