/*
 * Tracks the current payment state and moves it between flow stages. updateWithProductPurchase and
 * updateWithError advance a state within its own flow family and keep its flow arguments, but warn
 * with an InvalidStateMessage and keep Ready or Empty states. updateWithPaymentEvent instead
 * rebuilds the state from the event's request through resolveState.
 */
package welritec.flow

import com.bumptech.glide.PaymentRequest
import errors.ApiError
import events.NoRequestEvent
import events.RequestCancelledEvent
import events.RequestCompletedEvent
import events.RequestFailedEvent
import exceptions.PaymentFailedException
import exceptions.PurchaseFailedException
import logging.LoggerFactory
import logs.ListenerHolder
import payment.PaymentEvent
import requests.ApplicationRequest
import requests.InvoiceRequest
import requests.MethodChangeRequest
import requests.ProductRequest
import states.PaymentState
import util.ClientFactory

class PaymentStateManager(
    loggerFactory: LoggerFactory,
    val longPollingStateManager: CategoryEntity
) {

    private val listeners = ListenerHolder()

    /**
     * Volatile makes each new state visible to other threads; each update reads it once into
     * currentState and matches on that single value.
     */
    @Volatile
    var state: PaymentState = EmptyState

    fun updateWithProductPurchase(invoiceId: String, purchaseId: String) {
        // Branches are tried in order, so a state matching several types takes the first; an
        // InvoiceFlowState gets the same kind 2 warning as Ready and Empty.
        state = when (val currentState = state) {
            is ApplicationState -> ApplicationInvoiceCreatedState(invoiceId, purchaseId, currentState.getFlowArgs())
            is FlowState -> InvoiceCreatedState(invoiceId, purchaseId, currentState.getFlowArgs())
            is MethodChangeState -> MethodChangeInvoiceCreatedState(invoiceId, purchaseId, currentState.getFlowArgs())
            is InvoiceFlowState,
            is ReadyState,
            is EmptyState -> {
                ClientFactory.warn(listeners, InvalidStateMessage(currentState, 2))
                currentState
            }
        }
    }

    fun updateWithError(e: Throwable) {
        // Only an ApiError supplies invoice and purchase ids, and only the two failure exceptions
        // supply a code, so a PaymentFailedException that is not an ApiError yields a code with
        // null ids.
        val apiError = e as? ApiError
        val errorInfo = apiError?.errorInfo()
        val errorCode = when (e) {
            is PaymentFailedException -> e.errorCode
            is PurchaseFailedException -> e.errorCode
            else -> null
        }
        // InvoiceFlowState is tested first and its failure keeps only the error code, as its flow
        // arguments already hold the invoice id.
        state = when (val currentState = state) {
            is InvoiceFlowState -> InvoiceFailedState(
                errorCode,
                currentState.getFlowArgs()
            )
            is ApplicationState -> ApplicationFailure(
                errorInfo?.invoiceId,
                errorInfo?.purchaseId,
                errorCode,
                currentState.getFlowArgs()
            )
            is FlowState -> FailedState(
                errorInfo?.invoiceId,
                errorInfo?.purchaseId,
                errorCode,
                currentState.getFlowArgs()
            )
            is MethodChangeState -> MethodChangeFailure(
                errorInfo?.invoiceId,
                errorInfo?.purchaseId,
                errorCode,
                currentState.getFlowArgs()
            )
            is ReadyState,
            is EmptyState -> {
                // Kind 0 selects the updateWithError message, so a failure before any flow starts
                // is not recorded.
                ClientFactory.warn(listeners, InvalidStateMessage(currentState, 0))
                currentState
            }
        }
    }

    fun updateWithPaymentEvent(event: PaymentEvent) {
        // The current state is not consulted: NoRequestEvent always gives ReadyState and the other
        // three events rebuild the state from their own request.
        state = when (event) {
            is RequestCompletedEvent -> resolveState(event, event.request)
            is RequestCancelledEvent -> resolveState(event, event.request)
            is RequestFailedEvent -> resolveState(event, event.request)
            is NoRequestEvent -> ReadyState
        }
    }

    companion object {

        /**
         * Maps each request type to its finishing state, rebuilding flow arguments from request
         * fields; a ProductRequest leaves developerPayload at its null default.
         */
        fun resolveState(event: PaymentEvent, request: PaymentRequest): PaymentState {
            return when (request) {
                is InvoiceRequest -> InvoiceFinishingState(event, InvoiceFlowArgs(request.invoiceId))
                is ProductRequest -> FinishingState(
                    request.invoiceId,
                    request.purchaseId,
                    event,
                    ProductFlowArgs(request.productId, request.orderId, request.quantity)
                )
                is ApplicationRequest -> ApplicationFinishingState(
                    request.invoiceId,
                    request.purchaseId,
                    event,
                    ApplicationFlowArgs(request.applicationId)
                )
                is MethodChangeRequest -> MethodChangeFinishingState(
                    request.invoiceId,
                    request.purchaseId,
                    event,
                    MethodChangeFlowArgs(request.methodId)
                )
            }
        }
    }
}
