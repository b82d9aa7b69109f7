package app.billing.purchase

/**
 * How a purchase ended, with what it carries.
 */
internal interface PurchaseOutcome {
    val payload: PurchasePayload
}
