/*
 * Holds a failed product flow, keeping optional invoice and purchase ids and an error code beside
 * its flow arguments.
 */
package welritec.flow

data class FailedState(
    val invoiceId: String?,
    val purchaseId: String?,
    val errorCode: Int?,
    private val flowArgs: ProductFlowArgs
) : FlowState() {

    override fun getFlowArgs() = flowArgs

    override fun toString(): String =
        "Failed(invoiceId=$invoiceId, purchaseId=$purchaseId, errorCode=$errorCode, flowArgs=$flowArgs)"
}
