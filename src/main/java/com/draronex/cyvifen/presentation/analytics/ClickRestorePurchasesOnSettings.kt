/*
 * Event with the fixed action click_restore_purchases_on_settings and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickRestorePurchasesOnSettings : AnalyticsEvent() {
    override val action: String
        get() = "click_restore_purchases_on_settings"
}
