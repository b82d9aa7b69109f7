/*
 * Passes the view model's error handler a close action (ActionRunner type 0, which records the
 * close event), a retry callback, and showError for both error outputs.
 */
package payment.ui

import errors.ErrorHandler
import lambdas.RetryCallback

class ErrorFlowCoroutine(
    private val viewModel: PaymentViewModel,
) {
    suspend fun run() {
        ErrorHandler.handle(
            viewModel.errorHandler,
            ActionRunner(0, viewModel),
            RetryCallback(6, viewModel),
            viewModel::showError,
            viewModel::showError,
            1
        )
    }
}
