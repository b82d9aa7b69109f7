/*
 * Immutable screen state holding a payment helper, an optional action link and a sandbox flag.
 */
package webpayment

import app.ui2.AppHelpers

data class WebPaymentViewState(
    val webPaymentState: AppHelpers,
    val actionLink: String?,
    val isSandbox: Boolean
)
