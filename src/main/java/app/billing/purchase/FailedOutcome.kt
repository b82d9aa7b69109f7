/*
 * Marks a payload as failed, printed as Failed(payload=...) around it.
 */
package app.billing.purchase

internal data class FailedOutcome(override val payload: PurchasePayload) : PurchaseOutcome {
    override fun toString() = "Failed(payload=$payload)"
}
