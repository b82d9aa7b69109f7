/*
 * Handles the asynchronous answers in the premium-restore chain, where kind picks the step an
 * instance serves. A kind 1 instance gets the availability answer and, when purchases are
 * available, starts a purchase query and registers a kind 3 instance, which hands the returned
 * list to checkPurchases. Failures are logged to Analytics and reach the user through
 * userMessageEvent, while an unavailable answer goes to ruStoreExceptionEvent.
 */
package app.payment

import Aa.B_2
import Aa.I_2
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.events.UiEventValue
import kotlinx.coroutines.launch

class PurchaseCheckCallback(
    val viewModel: PaymentViewModel,
    val kind: Int,
) : kc.d_2<Any> {
    fun onFailure(throwable: Throwable) {
        val viewModel = this.viewModel
        when (kind) {
            0 -> {
                Analytics.logError("Failure when check RuStore purchases availability", throwable)
                E4.e_2.l(arrayOf<Any>())
                // Falls back to a resource string when the throwable has no localized message.
                val message = throwable.localizedMessage ?: viewModel.stringResolver.getText(0x7F1201D8)
                viewModel.updateState(viewModel.state.copy(userMessageEvent = UiEventValue(message)))
            }
            else -> {
                Analytics.logError("Error when check RuStore purchases availability when try to restore Premium", throwable)
                E4.e_2.l(arrayOf<Any>())
                val message = throwable.localizedMessage ?: viewModel.stringResolver.getText(0x7F1201D8)
                viewModel.updateState(viewModel.state.copy(userMessageEvent = UiEventValue(message)))
            }
        }
    }

    override fun onSuccess(result: Any) {
        val check = result
        val viewModel = this.viewModel
        // Any kind other than 1, including the 3 set below, treats the result as the purchase
        // list.
        when (kind) {
            1 -> {
                val c = check as jc.c_2
                if (c == jc.a_2.a) {
                    val params = viewModel.billing.a
                    w0.c_2.h().c0.value as cc.a_2
                    val dispatcher = I_2.b
                    // The third argument is 0 here, while the purchase flow passes 1, and this
                    // query runs on I_2.b rather than I_2.a.
                    val query = ec.a_2(params, null, 0)
                    val scope = B_2.a(J2.a_2.C(dispatcher, B_2.b()))
                    val coroutine = S0.e_2(scope, query)
                    val completion = kc.i_2(0)
                    coroutine.invoke(kc.f_2(completion))
                    completion.b(Ta.a_2(scope))
                    completion.a(PurchaseCheckCallback(viewModel, 3), null)
                } else if (c is jc.b_2) {
                    Analytics.logError("RuStore purchases unavailable when try to restore Premium", c.a)
                    E4.e_2.l(arrayOf<Any>())
                    viewModel.updateState(viewModel.state.copy(ruStoreExceptionEvent = UiEventValue(c.a)))
                }
            }
            else -> {
                val purchases = check as List<*>
                // checkPurchases suspends, so it runs in the view model's scope; an empty list
                // yields a user message instead of premium.
                viewModel.viewModelScope.launch {
                    checkPurchases(purchases, viewModel)
                }
            }
        }
    }
}
