/*
 * Wraps a PurchaseOutcome as an invoice event, printed Invoice(case=...).
 */
package app.billing.purchase

internal data class InvoiceOutcome(override val outcome: PurchaseOutcome) : PurchaseEvent {
    override fun toString() = "Invoice(case=$outcome)"
}
