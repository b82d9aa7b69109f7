/*
 * Zero-argument callback that sends a retry or dismiss effect, chosen by the branch number.
 */
package webpayment

import effects.Dismiss
import effects.Retry

internal class EffectDispatcher(
    private val viewModel: WebPaymentViewModel,
    private val branch: Int,
) : () -> Unit {
    override fun invoke() {
        // Branch 0 retries and reloads, and any other value dismisses.
        when (branch) {
            0 -> {
                viewModel.effects.trySend(Retry)
                viewModel.reload()
            }
            else -> viewModel.effects.trySend(Dismiss)
        }
    }
}
