package app.payment

import app.analytics.Analytics
import app.analytics.PurchaseEvent
import app.events.PremiumEventNone
import app.onboarding.PremiumPreferencesEdit

/** Records the purchase, stores premium in the repository and signals the screen. */
suspend fun restorePremium(productId: String, viewModel: PaymentViewModel) {
    Analytics.logEvent(PurchaseEvent(productId))
    T3.f_2.f0(viewModel.onboarding.dataStore, PremiumPreferencesEdit(2, null))
    viewModel.updateState(viewModel.state.copy(userReceivedPremiumEvent = PremiumEventNone))
}
