/*
 * Suspends until the given string is emitted through the view model's valueEmitter.
 */
package webpayment

internal suspend fun WebPaymentViewModel.emitValue(value: String) {
    valueEmitter.emit(value)
}
