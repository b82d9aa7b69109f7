/*
 * Holds a product flow that has reached a payment event, with required invoice and purchase ids,
 * that event and its flow arguments.
 */
package welritec.flow

import payment.PaymentEvent

data class FinishingState(
    val invoiceId: String,
    val purchaseId: String,
    private val finishReason: PaymentEvent,
    private val flowArgs: ProductFlowArgs
) : FlowState() {

    override fun getFlowArgs() = flowArgs

    override fun toString(): String =
        "Finishing(invoiceId=$invoiceId, purchaseId=$purchaseId, finishReason=$finishReason, flowArgs=$flowArgs)"
}
