/*
 * Pairs a purchase id with its invoice id for a payment-method change.
 */
package payment

data class ChangePaymentMethodPayload(
    val purchaseId: String,
    val invoiceId: String,
)
