/*
 * Collects errors from the observer: parser failures go to retry, dismiss or event callbacks, and
 * the other failures go to showError.
 */
package webpayment

internal suspend fun WebPaymentViewModel.observeErrors() {
    observer.collectErrors(
        onServerErrorParserAction = EffectDispatcher(this, 0),
        onExceptionParserAction = EffectDispatcher(this, 1),
        onErrorResultBodyParserAction = ResultHandler(this, 0),
        onServerErrorAction = this::showError,
        onExceptionAction = this::showError,
        onErrorResultBodyAction = this::showError,
    )
}
