/*
 * Carries ids of a completed application purchase; its toString label is plain Completion.
 */
package app.billing.purchase

internal data class ApplicationCompletion(val applicationId: String, val purchaseId: String, val invoiceId: String) : PurchasePayload {
    override fun toString() = "Completion(applicationId=$applicationId, purchaseId=$purchaseId, invoiceId=$invoiceId)"
}
