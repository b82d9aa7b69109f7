package app.payment

import app.events.PremiumEventNone
import app.events.UiEventValue
import app.onboarding.PremiumPreferencesEdit

/** Shows a message when there are no purchases, otherwise stores premium and signals the restore. */
suspend fun checkPurchases(purchases: List<*>, viewModel: PaymentViewModel) {
    if (purchases.isEmpty()) {
        viewModel.updateState(viewModel.state.copy(userMessageEvent = UiEventValue(viewModel.stringResolver.getText(0x7F1201D7))))
        return
    }
    T3.f_2.f0(viewModel.onboarding.dataStore, PremiumPreferencesEdit(2, null))
    viewModel.updateState(viewModel.state.copy(userRestoredPremiumEvent = PremiumEventNone))
}
