/*
 * Order failure payload where every field, including quantity and errorCode, is nullable, so any
 * subset may be known.
 */
package app.billing.purchase

internal data class OrderFailure(val purchaseId: String?, val invoiceId: String?, val orderId: String?, val quantity: Int?, val productId: String?, val errorCode: Int?) : PurchasePayload {
    override fun toString() = "Failure(purchaseId=$purchaseId, invoiceId=$invoiceId, orderId=$orderId, quantity=$quantity, productId=$productId, errorCode=$errorCode)"
}
