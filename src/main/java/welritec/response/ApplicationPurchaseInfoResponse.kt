/*
 * Holds a server reply about an application purchase: the BaseResponse fields, an optional raw
 * error list and optional purchase details.
 */
package welritec.response

import welritec.network.BaseResponse
import welritec.network.ResponseMeta
import welritec.purchase.PurchaseInfo

data class ApplicationPurchaseInfoResponse(
    override val meta: ResponseMeta,
    override val code: Int,
    override val errorMessage: String?,
    override val errorDescription: String?,
    val errors: ArrayList<Any?>?,
    val purchase: PurchaseInfo?
) : BaseResponse
