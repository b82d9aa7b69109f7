/*
 * Event with the fixed action onboarding_completed and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class OnboardingCompleted : AnalyticsEvent() {
    override val action: String
        get() = "onboarding_completed"

}
