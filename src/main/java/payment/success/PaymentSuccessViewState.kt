/*
 * Holds what the payment-success screen renders: the invoice, the brand and sandbox flags, and a
 * string-resource message.
 */
package payment.success

import androidx.annotation.StringRes
import invoice.Invoice

data class PaymentSuccessViewState(
    val invoice: Invoice?,
    val needToLoadBrandInfo: Boolean,
    val isSandbox: Boolean,
    @StringRes val message: Int,
    val additionalMessage: da.j?,
)
