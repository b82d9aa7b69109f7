/*
 * Completion payload carrying just the invoice id, printed as Completion.
 */
package app.billing.purchase

internal data class InvoiceCompletion(val invoiceId: String) : PurchasePayload {
    override fun toString() = "Completion(invoiceId=$invoiceId)"
}
