package invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The custom serializer builds its own descriptor with the keys action_params, deeplink and
 * form_url, so renaming a key here must be repeated there.
 */
@Serializable(with = PostInvoiceJsonSerializer::class)
internal data class PostInvoiceJson(
    val error: ErrorJson? = null,
    @SerialName("action_params")
    val userActions: UserActions? = null,
    @SerialName("deeplink")
    val sbolPayDeepLink: String? = null,
    @SerialName("form_url")
    val formUrl: String? = null
) : DomainConvertible<PostInvoiceResponse> {

    // Used by the serializer: a field whose bit in [seen] is not set stays null.
    internal constructor(
        seen: Int,
        error: ErrorJson?,
        userActions: UserActions?,
        sbolPayDeepLink: String?,
        formUrl: String?
    ) : this(
        error = if ((seen and 0b1) == 0) null else error,
        userActions = if ((seen and 0b10) == 0) null else userActions,
        sbolPayDeepLink = if ((seen and 0b100) == 0) null else sbolPayDeepLink,
        formUrl = if ((seen and 0b1000) == 0) null else formUrl
    )

    /**
     * The response metadata is wrapped together with the converted fields; a null error or
     * userActions stays null and produces no empty domain object.
     */
    override fun toDomain(responseMeta: ResponseMeta): PostInvoiceResponse = PostInvoiceResponse(
        responseMeta = responseMeta,
        error = error?.let { ErrorDomain(it.code, it.message, it.details) },
        userActions = userActions?.toDomain(),
        sbolPayDeepLink = sbolPayDeepLink,
        formUrl = formUrl
    )
}
