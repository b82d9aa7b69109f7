/*
 * Builds the price section of the screen state: two remote-config flags and three resolved strings
 * go into the current state in one update, together with a fixed "-50%" sale label.
 */
package app.payment

/** Fills the state with prices, payment info and the billing availability flags. */
suspend fun loadPrices(viewModel: PaymentViewModel) {
    val config = viewModel.remoteConfig
    // The "free_pro_for_russia" flag ends up in isRuStoreBillingAvailable.
    val pro = config.a.b("free_pro_for_russia")
    val googlePlay = viewModel.remoteConfig.a.b("google_play_billing_available")
    val price = viewModel.stringResolver.getText(0x7F1201DA)
    val oldPrice = viewModel.stringResolver.getText(0x7F1201D9)
    val paymentInfo = viewModel.stringResolver.getText(0x7F1201BC)
    val isRuStoreFlavor = true
    val state = viewModel.state

    viewModel.updateState(
        state.copy(
            price = price,
            oldPrice = oldPrice,
            sale = "-50%",
            paymentInfo = paymentInfo,
            isRuStoreFlavor = isRuStoreFlavor,
            isRuStoreBillingAvailable = pro,
            isGooglePlayBillingAvailable = googlePlay
        )
    )
}
