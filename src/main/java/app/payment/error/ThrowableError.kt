/*
 * A payment error wrapping an optional cause and a long-polling flag, with value equality over
 * both fields.
 */
package app.payment.error

import app.payment.PaymentError

class ThrowableError(
    val cause: Throwable?,
    val longPolling: Boolean,
) : PaymentError() {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ThrowableError -> false
        cause != other.cause -> false
        longPolling != other.longPolling -> false
        else -> true
    }

    /**
     * A null cause hashes as 0, so a cause hash of 5 with longPolling true gives 5 × 31 + 1 = 156.
     */
    override fun hashCode(): Int {
        val base = cause?.hashCode() ?: 0
        val booleanValue = if (longPolling) 1 else 0
        return (base * 31) + booleanValue
    }

    override fun toString(): String =
        "WithThrowable(throwable=$cause, isLongPolling=$longPolling)"
}
