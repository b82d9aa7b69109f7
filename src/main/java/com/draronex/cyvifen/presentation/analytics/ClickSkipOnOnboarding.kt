/*
 * Event with the fixed action click_skip_on_onboarding and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickSkipOnOnboarding : AnalyticsEvent() {
    override val action: String
        get() = "click_skip_on_onboarding"
}
