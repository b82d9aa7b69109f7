/*
 * Holds the server reply to buying an application and exposes its optional app data through
 * AppInfoProvider.
 */
package welritec.response

import payment.model.AppInfo
import payment.model.AppInfoProvider
import welritec.application.dto.AppInfoData
import welritec.network.BaseResponse
import welritec.network.ResponseMeta

data class BuyApplicationResponse(
    override val meta: ResponseMeta,
    override val code: Int,
    override val errorMessage: String?,
    override val errorDescription: String?,
    val errors: ArrayList<Any?>?,
    val appInfo: AppInfoData?
) : BaseResponse, AppInfoProvider {
    /**
     * Returns null when appInfo is absent; otherwise it builds an AppInfo from only its status and
     * urls.
     */
    override fun getAppInfo(): AppInfo? = appInfo?.run { AppInfo(status, urls) }
}
