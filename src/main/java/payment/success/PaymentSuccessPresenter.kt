/*
 * Holds and drives the payment-success screen. Its starting state has no invoice and asks for
 * brand info. The screen is left either when close is called or three seconds after launchPayment
 * starts a timer. Both exits log an analytics event, pass pendingAction to finishCodeReceiver and
 * then call router.exit, in that order.
 */
package payment.success

import analytics.Analytics
import analytics.AutoCloseEvent
import analytics.CloseEvent
import analytics.PaymentMethod
import analytics.PaymentMethodEvent
import analytics.PaymentMethodProvider
import config.PaymentConfig
import coroutines.CoroutineDispatchers
import finish.FinishCodeReceiver
import holder.InvoiceHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import presentation.BasePresenter
import result.FinishCode
import router.Router

class PaymentSuccessPresenter(
    val analytics: Analytics,
    val coroutineDispatchers: CoroutineDispatchers,
    val invoiceHolder: InvoiceHolder,
    val finishCodeReceiver: FinishCodeReceiver,
    val router: Router,
    val config: PaymentConfig,
    val paymentMethodProvider: PaymentMethodProvider,
) : BasePresenter<PaymentSuccessViewState>() {

    /**
     * Handed to finishCodeReceiver on both exit paths, so it must be set before either one runs;
     * it may still be null at that point.
     */
    var pendingAction: FinishCode? = null
    /**
     * When non-null, this replaces the invoice's own title in the state that StateLambda kind 0
     * builds.
     */
    var title: String? = null

    val paymentMethods = listOf(PaymentMethod.NEW, PaymentMethod.SBOLPAY)

    /**
     * Starts with no invoice and sandbox off; StateLambda kind 0 later fills in the invoice, the
     * brand flag and the sandbox flag from config.
     */
    override fun createInitialState(): PaymentSuccessViewState =
        PaymentSuccessViewState(
            invoice = null,
            needToLoadBrandInfo = true,
            isSandbox = false,
            message = R.string.payment_success_action,
            additionalMessage = null,
        )

    fun close() {
        analytics.logEvent(CloseEvent)
        finishCodeReceiver.receive(pendingAction)
        router.exit()
    }

    fun launchPayment() {
        val paymentMethod = paymentMethodProvider.getPaymentMethod()
        // The chosen payment method is logged at once, before the auto-close timer is set up.
        analytics.logEvent(PaymentMethodEvent(paymentMethod))

        // Closes the screen automatically three seconds later.
        val timer = flow {
            delay(3000L)
            emit(Unit)
        }
        // The delay runs on the default dispatcher. The collector logs AutoCloseEvent instead of
        // CloseEvent but otherwise does the same steps as close().
        launchCollect(timer.flowOn(coroutineDispatchers.getDefault())) {
            analytics.logEvent(AutoCloseEvent)
            finishCodeReceiver.receive(pendingAction)
            router.exit()
        }
    }
}
