/*
 * Holds a product flow once invoice and purchase ids exist, while keeping its original product
 * flow arguments.
 */
package welritec.flow

/**
 * Inner flow: Created
 */
data class InvoiceCreatedState(
    val invoiceId: String,
    val purchaseId: String,
    private val flowArgs: ProductFlowArgs
) : FlowState() {

    override fun getFlowArgs() = flowArgs

    override fun toString(): String =
        "InvoiceCreated(invoiceId=$invoiceId, purchaseId=$purchaseId, flowArgs=$flowArgs)"
}
