/*
 * Wraps a PurchaseOutcome as a payment-method change event, printed PaymentMethodChange(case=...).
 */
package app.billing.purchase

internal data class PaymentMethodChangeOutcome(override val outcome: PurchaseOutcome) : PurchaseEvent {
    override fun toString() = "PaymentMethodChange(case=$outcome)"
}
