/*
 * Turns the current payment state and a payment command into a final result, then clears the flow.
 * process picks the result type by flow family (invoice, product, application, method change) and
 * then by stage: a started stage fails regardless of command except in the invoice flow, stages
 * with an invoice let the command decide, and failure stages report their stored error code. The
 * result reaches resultState before the state manager is reset to EmptyState.
 */
package welritec.flow

import commands.PaymentCommand
import flows.ResultFlow
import flows.StateFlows
import lambdas.ValueSupplier
import logging.LoggerFactory
import logs.ListenerHolder
import mappers.ResultStatuses
import results.ApplicationPayload
import results.ApplicationResult
import results.CancelledStatus
import results.FailedStatus
import results.InvoiceErrorPayload
import results.InvoicePayload
import results.InvoiceResult
import results.MethodChangePayload
import results.MethodChangeResult
import results.NoResult
import results.PaymentStatus
import results.ProductPayload
import results.ProductResult
import results.SuccessStatus
import util.ClientFactory

class StateEventProcessor(
    private val stateManager: PaymentStateManager,
    private val resultResolver: CategoryMapper,
    loggerFactory: LoggerFactory
) {

    private val resultFlow = ListenerHolder()
    /**
     * Replaced with a fresh flow after every process call, so each result goes to a flow of its
     * own.
     */
    private var resultState: ResultFlow = StateFlows.create(null)

    /**
     * Resolves the result of the current payment state, sends it to [resultState]
     * and resets the state manager and its long polling state.
     */
    fun process(event: PaymentCommand) {
        // The state is read through resultResolver's stateManager, while the reset at the end
        // writes to the stateManager passed in; each inner when has no else, so new state subtypes
        // need branches here.
        val result: Any = when (val state = resultResolver.stateManager.state) {
            is InvoiceFlowState -> {
                val status: PaymentStatus = when (state) {
                    is InvoiceStartedState, is InvoiceFinishingState -> {
                        val invoiceId = state.getFlowArgs().invoiceId
                        // Invoice started and finishing stages use the command directly: SUCCESS
                        // and CANCELLED map to their statuses and any other command to failure
                        // carrying only the invoice id.
                        when (event) {
                            PaymentCommand.SUCCESS -> SuccessStatus(InvoicePayload(invoiceId))
                            PaymentCommand.CANCELLED -> CancelledStatus(InvoicePayload(invoiceId))
                            else -> FailedStatus(InvoiceErrorPayload(invoiceId))
                        }
                    }
                    is InvoiceFailedState -> FailedStatus(InvoiceErrorPayload(state.getFlowArgs().invoiceId))
                }
                InvoiceResult(status)
            }
            is FlowState -> {
                val status: PaymentStatus = when (state) {
                    is StartedState -> {
                        val flowArgs = state.getFlowArgs()
                        // No invoice or purchase exists yet, so only quantity, orderId and
                        // productId are filled; the three nulls stand where the failed stage
                        // passes error code, purchase id and invoice id.
                        FailedStatus(
                            ProductPayload(flowArgs.quantity, null, null, null, flowArgs.orderId, flowArgs.productId)
                        )
                    }
                    is InvoiceCreatedState -> {
                        val flowArgs = state.getFlowArgs()
                        // Created and finishing stages map the same way, so once an invoice exists
                        // the command decides the outcome through ResultStatuses.
                        ResultStatuses.forProduct(
                            event,
                            flowArgs.orderId,
                            state.purchaseId,
                            flowArgs.productId,
                            state.invoiceId
                        )
                    }
                    is FinishingState -> {
                        val flowArgs = state.getFlowArgs()
                        ResultStatuses.forProduct(
                            event,
                            flowArgs.orderId,
                            state.purchaseId,
                            flowArgs.productId,
                            state.invoiceId
                        )
                    }
                    is FailedState -> {
                        val flowArgs = state.getFlowArgs()
                        // The full payload carries the error code and ids recorded by
                        // updateWithError, any of which may be null.
                        FailedStatus(
                            ProductPayload(
                                flowArgs.quantity,
                                state.errorCode,
                                state.purchaseId,
                                state.invoiceId,
                                flowArgs.orderId,
                                flowArgs.productId
                            )
                        )
                    }
                }
                ProductResult(status)
            }
            is ApplicationState -> {
                // Application stages mirror the product ones, with applicationId as the only flow
                // argument used.
                val status: PaymentStatus = when (state) {
                    is ApplicationStartedState -> FailedStatus(
                        ApplicationPayload(null, state.getFlowArgs().applicationId, null, null)
                    )
                    is ApplicationInvoiceCreatedState -> ResultStatuses.forApplication(
                        event,
                        state.getFlowArgs().applicationId,
                        state.purchaseId,
                        state.invoiceId
                    )
                    is ApplicationFinishingState -> ResultStatuses.forApplication(
                        event,
                        state.getFlowArgs().applicationId,
                        state.purchaseId,
                        state.invoiceId
                    )
                    is ApplicationFailure -> FailedStatus(
                        ApplicationPayload(
                            state.errorCode,
                            state.getFlowArgs().applicationId,
                            state.purchaseId,
                            state.invoiceId
                        )
                    )
                }
                ApplicationResult(status)
            }
            is MethodChangeState -> {
                // A started method change fails with an all-null payload, and its flow arguments
                // are not read at any stage.
                val status: PaymentStatus = when (state) {
                    is MethodChangeStartedState -> FailedStatus(MethodChangePayload(null, null, null))
                    is MethodChangeInvoiceCreatedState -> ResultStatuses.forMethodChange(
                        event,
                        state.purchaseId,
                        state.invoiceId
                    )
                    is MethodChangeFinishingState -> ResultStatuses.forMethodChange(
                        event,
                        state.purchaseId,
                        state.invoiceId
                    )
                    is MethodChangeFailure -> FailedStatus(
                        MethodChangePayload(state.purchaseId, state.errorCode, state.invoiceId)
                    )
                }
                MethodChangeResult(status)
            }
            is ReadyState, is EmptyState -> NoResult
        }
        ClientFactory.debug(resultFlow, ValueSupplier(20, result))
        val d = resultState
        // The result is pushed to the current flow before the state is reset, so a later process
        // call with no new state produces NoResult on the new flow.
        d.update(null, result)
        resultState = StateFlows.create(null)
        // Resetting to EmptyState makes later updateWithProductPurchase and updateWithError calls
        // warn and keep the state until updateWithPaymentEvent sets a new one.
        stateManager.state = EmptyState
        val longPolling = stateManager.longPollingStateManager
        ClientFactory.debug(longPolling.listeners, LongPollingMessage(longPolling, 0))
        longPolling.pollingState = 3
    }
}
