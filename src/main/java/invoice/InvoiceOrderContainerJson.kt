/*
 * Serializable holder for an invoice order's parts; every field defaults to null, so any of them
 * may be absent when decoded.
 */
package invoice

import kotlinx.serialization.Serializable

@Serializable
internal data class InvoiceOrderContainerJson(
    val purchaser: Purchaser? = null,
    val deliveryInfo: DeliveryInfo? = null,
    val invoiceParams: List<InvoiceParam>? = null,
    val order: Order? = null,
    val isSubscription: Boolean? = null,
    val noSaveBindings: Boolean? = null,
    val partnerClientId: String? = null,
)
