/*
 * Carries the product, optional order, quantity and payload identifying a product flow.
 */
package welritec.flow

import app.common.UiHelpers

data class ProductFlowArgs(
    val productId: String,
    val orderId: String? = null,
    val quantity: Int? = null,
    val developerPayload: String? = null
) : UiHelpers()
