/*
 * Drives the purchase flow for one product. A kind 0 instance takes the availability answer and,
 * if purchases are available, starts a query and registers a kind 1 instance that carries the same
 * productId. That instance expects a RuStore PaymentResult and then grants premium through
 * restorePremium, posts an error message, or leaves the state unchanged.
 */
package app.payment

import Aa.B_2
import Aa.I_2
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.events.UiEventValue
import kotlinx.coroutines.launch
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult

class PurchaseResultCallback(
    val viewModel: PaymentViewModel,
    val productId: String,
    val kind: Int,
) : kc.d_2<Any> {
    override fun onSuccess(result: Any) {
        val productId = this.productId
        val viewModel = this.viewModel
        when (kind) {
            0 -> {
                val check = result as jc.c_2
                if (check == jc.a_2.a) {
                    val purchasedProducts = viewModel.billing.a
                    val query = ec.a_2(purchasedProducts, null, 1)
                    val scope = B_2.a(J2.a_2.C(I_2.a, B_2.b()))
                    val coroutine = S0.e_2(scope, query)
                    val completion = kc.i_2(0)
                    coroutine.invoke(kc.f_2(completion))
                    completion.b(Ta.a_2(scope))
                    completion.a(PurchaseResultCallback(viewModel, productId, 1), null)
                } else if (check is jc.b_2) {
                    Analytics.logError("RuStore purchases unavailable", check.a)
                    E4.e_2.l(arrayOf<Any>())
                    viewModel.updateState(viewModel.state.copy(ruStoreExceptionEvent = UiEventValue(check.a)))
                }
            }
            else -> {
                // A result that is not a PaymentResult throws ClassCastException here.
                result as PaymentResult
                val r = result
                when (r) {
                    is PaymentResult.Success -> {
                        viewModel.viewModelScope.launch {
                            // productId is passed on so that the Analytics purchase event names
                            // the bought product.
                            restorePremium(productId, viewModel)
                        }
                    }
                    is PaymentResult.Failure -> {
                        // Failure and InvalidPaymentState post the same message, while Cancelled
                        // and any other result change nothing.
                        viewModel.updateState(viewModel.state.copy(userMessageEvent = UiEventValue(viewModel.stringResolver.getText(0x7F1201D6))))
                    }
                    is PaymentResult.Cancelled -> {}
                    else -> {
                        // This is an equality check, so only that one object triggers the message.
                        if (r == PaymentResult.InvalidPaymentState) {
                            viewModel.updateState(viewModel.state.copy(userMessageEvent = UiEventValue(viewModel.stringResolver.getText(0x7F1201D6))))
                        }
                    }
                }
            }
        }
    }
}
