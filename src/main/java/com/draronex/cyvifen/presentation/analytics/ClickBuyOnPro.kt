/*
 * Event with the fixed action click_buy_on_pro and no params.
 */
package com.draronex.cyvifen.presentation.analytics

class ClickBuyOnPro : AnalyticsEvent() {
    override val action: String
        get() = "click_buy_on_pro"
}
