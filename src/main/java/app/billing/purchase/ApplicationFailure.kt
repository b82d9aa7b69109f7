/*
 * Application purchase failure: only applicationId is required; other ids and errorCode may be
 * null.
 */
package app.billing.purchase

internal data class ApplicationFailure(val applicationId: String, val purchaseId: String?, val invoiceId: String?, val errorCode: Int?) : PurchasePayload {
    override fun toString() = "Failure(applicationId=$applicationId, purchaseId=$purchaseId, invoiceId=$invoiceId, errorCode=$errorCode)"
}
