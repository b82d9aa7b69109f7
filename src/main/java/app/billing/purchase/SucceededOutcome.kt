/*
 * Marks a payload as succeeded; its toString label reads Succeed, not Succeeded.
 */
package app.billing.purchase

internal data class SucceededOutcome(override val payload: PurchasePayload) : PurchaseOutcome {
    override fun toString() = "Succeed(payload=$payload)"
}
