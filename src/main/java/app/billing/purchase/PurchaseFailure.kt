/*
 * Purchase failure payload; purchase id, invoice id and error code are all nullable.
 */
package app.billing.purchase

internal data class PurchaseFailure(val purchaseId: String?, val invoiceId: String?, val errorCode: Int?) : PurchasePayload {
    override fun toString() = "Failure(purchaseId=$purchaseId, invoiceId=$invoiceId, errorCode=$errorCode)"
}
