package app.billing.purchase

/**
 * A pay sheet result: the kind of flow, with its outcome.
 */
internal interface PurchaseEvent {
    val outcome: PurchaseOutcome
}
