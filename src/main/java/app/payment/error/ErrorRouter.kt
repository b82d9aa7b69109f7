/*
 * Turns each kind of payment error into an ErrorDialog and hands it to the billing router together
 * with the caller's callback. Every branch builds a message, an ErrorAction and a PaymentOutcome.
 * Causes, HTTP codes and purchase states go through UiHelpers for text and style. Result reasons,
 * response codes and purchase states are mapped to outcomes through tables indexed by ordinal.
 * Table values outside the listed ones throw NoWhenBranchMatchedException in the result and API
 * branches.
 */
package app.payment.error

import app.billing.BillingRouter
import app.billing.ErrorAction
import app.billing.style.NoIcon
import app.billing.style.NoStyle
import app.common.UiHelpers
import app.payment.PaymentError
import app.payment.callback.ErrorCallback
import app.payment.dialog.ErrorDialog
import app.payment.dialog.ErrorTitle
import app.payment.mapping.ApiErrorKinds
import app.payment.result.PaymentOutcome
import app.util.ErrorKindUtils

class ErrorRouter(private val router: BillingRouter) {

    fun handleError(error: PaymentError, screen: Int, callback: ErrorCallback) {
        val unhandled = PaymentOutcome.UNHANDLED_FORM_ERROR
        val noStyle = NoStyle

        // An error that matches none of these five types shows no dialog.
        when (error) {
            is UnhandledFormError -> {
                val body = UiHelpers.toErrorMessage(null, null)
                val title = UiHelpers.toErrorState(null)
                // The ?: below falls back to the same value, so this dialog's outcome is
                // UNHANDLED_FORM_ERROR whatever hasRetryableCause returns, and the same holds in
                // the throwable branch.
                val outcome = if (!UiHelpers.hasRetryableCause(null)) unhandled else null
                router.show(
                    ErrorDialog(
                        message = body,
                        action = ErrorAction(screen, title),
                        outcome = outcome ?: unhandled,
                        callback = callback,
                    ),
                )
            }

            is ThrowableError -> {
                val cause = error.cause
                val body = UiHelpers.toErrorMessage(null, cause)
                // A long-polling error gets the plain NoStyle title instead of one derived from
                // its cause.
                val title = if (error.longPolling) {
                    noStyle
                } else {
                    UiHelpers.toErrorState(cause)
                }
                val outcome = if (!UiHelpers.hasRetryableCause(cause)) unhandled else null
                router.show(
                    ErrorDialog(
                        message = body,
                        action = ErrorAction(screen, title),
                        outcome = outcome ?: unhandled,
                        callback = callback,
                    ),
                )
            }

            is PaymentResultError -> {
                // The reason's ordinal indexes the kinds table: kind 3 gives title 2131886505 and
                // PAYMENT_TIMEOUT, while kind 5 gets title -1 but SUCCESSFUL_PAYMENT.
                val kind = PaymentErrorKinds.reasons[ErrorKindUtils.ordinal(error.reason)]
                val titleResId = when (kind) {
                    1 -> 2131886470
                    2, 3 -> 2131886505
                    4 -> 2131886504
                    else -> -1
                }
                val title = ErrorTitle(titleResId, null, null)
                // This branch uses the fixed screen value 9 and NoIcon rather than the screen
                // argument.
                val action = ErrorAction(9, NoIcon)
                val outcome = when (kind) {
                    1 -> PaymentOutcome.CLOSED_BY_USER
                    2 -> PaymentOutcome.UNHANDLED_FORM_ERROR
                    3 -> PaymentOutcome.PAYMENT_TIMEOUT
                    4 -> PaymentOutcome.RESULT_UNKNOWN
                    5 -> PaymentOutcome.SUCCESSFUL_PAYMENT
                    else -> throw NoWhenBranchMatchedException()
                }
                router.show(
                    ErrorDialog(
                        message = title,
                        action = action,
                        outcome = outcome,
                        callback = callback,
                    ),
                )
            }

            is ApiError -> {
                val body = error.response
                // The HTTP exception is built twice from the same code, once for the message text
                // and once for the title style.
                val exception = UiHelpers.createHttpException(body.code)
                val message = UiHelpers.toErrorMessage(body.message, exception)
                val title = UiHelpers.toErrorState(UiHelpers.createHttpException(body.code))
                // Any table value outside 1 to 4 throws instead of showing a dialog.
                val outcome = when (ApiErrorKinds.responseCodes[ErrorKindUtils.ordinal(body.code)]) {
                    1 -> PaymentOutcome.SUCCESSFUL_PAYMENT
                    2 -> PaymentOutcome.CLOSED_BY_USER
                    3 -> PaymentOutcome.UNHANDLED_FORM_ERROR
                    4 -> PaymentOutcome.PAYMENT_TIMEOUT
                    else -> throw NoWhenBranchMatchedException()
                }
                router.show(
                    ErrorDialog(
                        message = message,
                        action = ErrorAction(screen, title),
                        outcome = outcome,
                        callback = callback,
                    ),
                )
            }

            is PurchaseStateError -> {
                val payload = error.payload
                UiHelpers.toErrorState(UiHelpers.createPaymentException(payload.state))
                val body = UiHelpers.toErrorMessage(payload.message, UiHelpers.createPaymentException(payload.state))
                // Purchase states whose table value is 3, 4 or 5 count as a successful payment.
                // Every other state becomes UNHANDLED_FORM_ERROR, and the dialog always uses
                // NoStyle.
                val outcome = when (ApiErrorKinds.purchaseStates[ErrorKindUtils.ordinal(payload.state)]) {
                    3, 4, 5 -> PaymentOutcome.SUCCESSFUL_PAYMENT
                    else -> PaymentOutcome.UNHANDLED_FORM_ERROR
                }
                router.show(
                    ErrorDialog(
                        message = body,
                        action = ErrorAction(screen, noStyle),
                        outcome = outcome,
                        callback = callback,
                    ),
                )
            }
        }
    }
}
