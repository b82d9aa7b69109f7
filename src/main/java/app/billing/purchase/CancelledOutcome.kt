/*
 * Marks a payload as cancelled; toString prints Cancelled(payload=...) around it.
 */
package app.billing.purchase

internal data class CancelledOutcome(override val payload: PurchasePayload) : PurchaseOutcome {
    override fun toString() = "Cancelled(payload=$payload)"
}
