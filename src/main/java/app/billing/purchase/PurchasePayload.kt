package app.billing.purchase

/**
 * The ids and error code that a purchase outcome carries.
 */
internal interface PurchasePayload
