/*
 * Event with the fixed action profile_updated and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ProfileUpdated : AnalyticsEvent() {
    override val action: String
        get() = "profile_updated"
}
