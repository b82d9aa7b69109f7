/*
 * Branch 0 sends an ErrorEvent built from an error body and returns Unit; other branches copy a
 * view state with the settings' sandbox flag.
 */
package webpayment

import events.ErrorEvent
import paymentresult.ErrorResultBody

internal class ResultHandler(
    private val viewModel: WebPaymentViewModel,
    private val branch: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (branch) {
        0 -> {
            val body = p1 as ErrorResultBody?
            viewModel.sendEvent(ErrorEvent(body = body?.message))
            Unit
        }
        else -> (p1 as WebPaymentViewState).copy(isSandbox = viewModel.settings.isSandbox)
    }
}
