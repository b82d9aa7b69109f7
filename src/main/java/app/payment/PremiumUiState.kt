package app.payment

import app.events.PremiumEvent
import app.events.UiEvent

/**
 * UI state for the screen
 */
data class PremiumUiState (
    val price: String,
    val oldPrice: String,
    val sale: String,
    val paymentInfo: String,
    val isRuStoreFlavor: Boolean,
    val isRuStoreBillingAvailable: Boolean,
    val isGooglePlayBillingAvailable: Boolean,
    val userMessageEvent: UiEvent,
    val ruStoreExceptionEvent: UiEvent,
    val userReceivedPremiumEvent: PremiumEvent,
    val userRestoredPremiumEvent: PremiumEvent
)
