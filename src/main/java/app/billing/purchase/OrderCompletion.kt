/*
 * Completed order payload; orderId may be null while purchase, product and invoice ids are
 * non-null.
 */
package app.billing.purchase

internal data class OrderCompletion(val orderId: String?, val purchaseId: String, val productId: String, val invoiceId: String) : PurchasePayload {
    override fun toString() = "Completion(orderId=$orderId, purchaseId=$purchaseId, productId=$productId, invoiceId=$invoiceId)"
}
