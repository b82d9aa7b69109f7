/*
 * Decodes a phone verification response and maps it, together with response metadata, to
 * VerifyPhoneNumberResponse.
 */
package invoice

import kotlinx.serialization.Serializable

@Serializable
internal data class VerifyPhoneNumberJson(
    val error: ErrorJson? = null,
    val userActions: UserActionsJson? = null,
) : DomainMappable<VerifyPhoneNumberResponse> {
    /**
     * A missing error or userActions stays null, and an error's code, message and description are
     * copied into ErrorInfo.
     */
    override fun toDomain(meta: ResponseMeta) = VerifyPhoneNumberResponse(
        meta,
        error?.run { ErrorInfo(code, message, description) },
        userActions?.toDomain()
    )
}
