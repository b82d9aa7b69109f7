/*
 * Loads the payment result once and shows its info when the body is PaymentInfo; any other body or
 * a load failure shows an error.
 */
package webpayment

import app.payment.error.ThrowableError
import payment.model.PaymentInfo

internal suspend fun WebPaymentViewModel.loadResult() {
    loader.load().onSuccess { response ->
        when (val body = response.body) {
            is PaymentInfo -> showPaymentInfo(body.info)
            else -> showError(ThrowableError(null, false))
        }
    }.onFailure { error ->
        showError(ThrowableError(error, false))
    }
}
