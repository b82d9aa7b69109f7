/*
 * Suspends until the view model's emitter accepts a Unit signal.
 */
package webpayment

internal suspend fun WebPaymentViewModel.emit() {
    emitter.emit(Unit)
}
