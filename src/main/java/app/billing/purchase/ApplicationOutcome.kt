/*
 * Wraps a PurchaseOutcome as an application event, printed Application(case=...).
 */
package app.billing.purchase

internal data class ApplicationOutcome(override val outcome: PurchaseOutcome) : PurchaseEvent {
    override fun toString() = "Application(case=$outcome)"
}
