/*
 * Drives the payment screen: on creation it reports a screen-open event, wires widget, invoice,
 * payment-way and card flows into the screen state through the mapper, and then launches a
 * one-time invoice load. Widget events are relayed to eventFlow for the UI. Invoice updates feed
 * both the screen state and the payment-way selector, whose selection is combined with the saved
 * cards. The load runs only in a purchase state, and any failure is reported to analytics and then
 * routed to the error screen through showError.
 */
package welritec.payment.viewmodel

import androidx.lifecycle.viewModelScope
import app.billing.ErrorScreenAction
import app.billing.Router
import invoice2.InvoiceLogMessage
import invoice2.InvoiceRepository
import invoice2.LoadingKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.state.LoggingState
import welritec.analytics.AnalyticsTracker
import welritec.analytics.PaymentErrorEvent
import welritec.analytics.PaymentFailedEvent
import welritec.analytics.PaymentStartedEvent
import welritec.analytics.PaymentSucceededEvent
import welritec.analytics.ScreenOpenedEvent
import welritec.cards.CardsHolder
import welritec.errorcode.ErrorCode
import welritec.errormapping.errorMessage
import welritec.errormapping.toErrorAction
import welritec.errors.InvoiceException
import welritec.errors.NetworkException
import welritec.errors.ParsingException
import welritec.errors.PaymentException
import welritec.errors.PurchaseException
import welritec.errors.ResponseException
import welritec.errors.ServerException
import welritec.errorscreen.ErrorScreenParams
import welritec.flow.ApplicationPurchaseState
import welritec.flow.CanceledState
import welritec.flow.ClosedState
import welritec.flow.CompletedState
import welritec.flow.FailedState
import welritec.flow.IdleState
import welritec.flow.InvoicePaymentState
import welritec.flow.PaymentStateManager
import welritec.flow.ProductPurchaseState
import welritec.flow.StateEventProcessor
import welritec.flow.SubscriptionPurchaseState
import welritec.invoice.InvoiceLoaded
import welritec.invoice.InvoiceLoading
import welritec.invoicemapping.toPaymentWays
import welritec.loading.LoadingState
import welritec.logging.LoggerFactory
import welritec.payment.ui.PaymentButtonFactory
import welritec.payment.ui.PaymentMapper
import welritec.payment.ui.PaymentState
import welritec.paymentways.LoyaltySerializer
import welritec.paymentways.PaymentWaySelector
import welritec.utils.finish
import welritec.viewmodel.BaseViewModel

public class PaymentViewModel(
    private val invoiceHolder: InvoiceRepository,
    private val finishCodeReceiver: StateEventProcessor,
    private val analytics: AnalyticsTracker,
    private val router: Router,
    private val welritecStateManager: PaymentStateManager,
    loggerFactory: LoggerFactory,
    private val mapper: PaymentMapper,
    private val paymentButtonFactory: PaymentButtonFactory,
    private val paymentWaySelector: PaymentWaySelector,
    private val paymentWaysWidgetHandler: LoyaltySerializer,
    cardsHolder: CardsHolder,
    private val welritecSaveCardScreenStateManager: LoggingState
) : BaseViewModel<PaymentState>() {

    private val _loadingState: LoadingState = LoadingState()

    /**
     * Created with default arguments, so it has no replay and no buffer: emit suspends until every
     * current subscriber takes the event, and events emitted while nobody collects eventFlow are
     * dropped.
     */
    private val _eventFlow = MutableSharedFlow<InvoiceLogMessage>()
    public val eventFlow: SharedFlow<InvoiceLogMessage> = _eventFlow

    init {
        analytics.report(ScreenOpenedEvent)

        // Relays each widget event unchanged to eventFlow, and this collector is attached before
        // start() is called below.
        paymentWaysWidgetHandler.flow.collectFlow { event ->
            _eventFlow.emit(event)
        }

        paymentWaysWidgetHandler.start()

        // Every widget state change is merged into the current screen state by mapPaymentWays.
        paymentWaysWidgetHandler.widgetState.collectFlow { widgetState ->
            updateState { mapper.mapPaymentWays(it, widgetState) }
        }

        // One invoice flow feeds two collectors: the raw invoice updates the screen state, and the
        // payment ways derived from it are handed to paymentWaySelector.
        val invoiceFlow = invoiceHolder.observeInvoice()
        invoiceFlow.collectFlow { invoice ->
            updateState { mapper.mapInvoice(it, invoice) }
        }
        invoiceFlow.toPaymentWays().collectFlow { paymentWays ->
            paymentWaySelector.setPaymentWays(paymentWays)
        }

        // combine emits only after both the selected way and the cards have produced a value, then
        // again with the latest pair whenever either changes, so the selected-way part of the
        // state reflects both.
        combine(paymentWaySelector.selectedPaymentWay.asStateFlow(), cardsHolder.cards, ::Pair)
            .collectFlow { (paymentWay, cards) ->
                updateState { mapper.mapSelectedWay(it, paymentWay, cards) }
            }

        // startPayment suspends while the invoice loads, so it runs in viewModelScope, once per
        // ViewModel instance.
        viewModelScope.launch {
            startPayment()
        }
    }

    // Loads the invoice and starts the payment when the current welritec state allows it.
    private suspend fun startPayment() {
        // Idle and finished states return early, so no analytics event is sent and no invoice is
        // loaded; only the four purchase states continue.
        when (welritecStateManager.currentState) {
            is IdleState, is ClosedState, is CompletedState, is FailedState, is CanceledState -> return
            is InvoicePaymentState, is ProductPurchaseState, is ApplicationPurchaseState, is SubscriptionPurchaseState -> Unit
        }

        analytics.report(PaymentStartedEvent)
        // The loading state is pushed before the suspending load so the screen shows it while the
        // load runs.
        updateState { mapper.map(it, InvoiceLoading) }
        val result = invoiceHolder.loadInvoice(false)
        // Marked finished before the result is inspected, so the invoice key is closed on both
        // success and failure.
        _loadingState.finish(LoadingKey.INVOICE)

        // On success, PaymentSucceededEvent is reported as soon as the invoice loads, and the
        // loaded invoice replaces the loading state.
        result
            .onSuccess { invoice ->
                analytics.report(PaymentSucceededEvent)
                updateState { mapper.map(it, InvoiceLoaded(invoice)) }
            }
            .onFailure { error ->
                // Error code and message for analytics
                val (code, message) = when (error) {
                    is ServerException -> Pair(error.code, error.errorMessage)
                    is PaymentException -> Pair(error.code, error.errorMessage)
                    is InvoiceException -> Pair(error.code, error.errorMessage)
                    is PurchaseException -> Pair(error.code, error.errorMessage)
                    is NetworkException -> Pair(null, error.errorMessage)
                    is ParsingException -> Pair(null, error.errorMessage)
                    is ResponseException -> Pair(
                        error.code,
                        listOfNotNull(error.errorMessage, error.errorDescription).joinToString("; ")
                    )
                    else -> Pair(null, null)
                }
                // The code is turned into a string only when present, so a NetworkException
                // reaches analytics with a null code. A ResponseException with message A and
                // description B sends the message "A; B", or just "A" when the description is
                // null.
                analytics.report(PaymentErrorEvent(code?.toString(), message))
                analytics.report(PaymentFailedEvent(code?.toString()))
                // Both analytics events are sent before navigating to the error screen.
                showError(error)
            }
    }

    /**
     * Counterpart of the start() call in init; it clears the widget handler.
     */
    override fun clearWidgets() {
        paymentWaysWidgetHandler.clear()
    }

    /**
     * Amount and bank logo start as null, and every feature flag starts false except
     * isBnplForOptions.
     */
    override fun createInitialState(): PaymentState =
        PaymentState(
            amount = null,
            bankLogo = null,
            hasFromBnpl = false,
            hasLendingScheme = false,
            hasMasterPass = false,
            isBnplForOptions = true,
            hasMirPay = false,
            hasSamsungPayActivity = false
        )

    public fun showError(error: Throwable) {
        // The screen's action depends on the error, but the error code is always
        // UNHANDLED_FORM_ERROR whatever the error type.
        val errorAction = toErrorAction(error)
        val params = ErrorScreenParams(
            message = errorMessage(null, error),
            action = ErrorScreenAction(2, errorAction),
            errorCode = ErrorCode.UNHANDLED_FORM_ERROR
        )
        router.navigateToError(params)
    }
}
