/*
 * Completed purchase payload with non-null purchase and invoice ids, printed Completion.
 */
package app.billing.purchase

internal data class PurchaseCompletion(val purchaseId: String, val invoiceId: String) : PurchasePayload {
    override fun toString() = "Completion(purchaseId=$purchaseId, invoiceId=$invoiceId)"
}
