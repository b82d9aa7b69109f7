/*
 * A payment error wrapping a purchase payload, whose equality and hash depend only on that
 * payload. It always reports long polling, so a payload hash of 10 gives 10 × 31 + 1 = 311.
 */
package app.payment.error

import app.payment.PaymentError
import app.payment.purchase.PurchasePayload

internal class PurchaseStateError(
    val payload: PurchasePayload,
) : PaymentError() {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PurchaseStateError -> false
        payload != other.payload -> false
        else -> true
    }

    // The constant isLongPolling = true contributes 1.
    override fun hashCode(): Int = payload.hashCode() * 31 + 1

    override fun toString(): String = "WithPurchaseStatePayload(payload=$payload, isLongPolling=true)"
}
