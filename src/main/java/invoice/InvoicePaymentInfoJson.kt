/*
 * Holds one invoice payment decoded from JSON by kotlinx.serialization, with each property bound
 * to a snake_case key. Every property is nullable and defaults to null, so a missing key decodes
 * to null instead of failing. Card, payment system, operator and payment way details are flat
 * strings. Payment parameters, bank, device and loyalty details are nested serializable types.
 */
package invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name replaces the Kotlin class name in the serial descriptor, which is
 * the name polymorphic serialization would use as the type discriminator.
 */
@Serializable
@SerialName("com.sdkit.welritec.paylibpayment.impl.domain.network.response.invoice.InvoicePaymentInfoJson")
data class InvoicePaymentInfoJson(
    @SerialName("payment_date") val paymentDate: String? = null,
    @SerialName("payment_id") val paymentId: String? = null,
    @SerialName("partner_client_id") val partnerClientId: String? = null,
    @SerialName("card_id") val cardId: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("status") val status: String? = null,
    @SerialName("masked_pan") val maskedPan: String? = null,
    @SerialName("expiry_date") val expirationDate: String? = null,
    @SerialName("cardholder") val cardholderName: String? = null,
    @SerialName("image") val cardImage: String? = null,
    @SerialName("payment_system") val paymentSystem: String? = null,
    @SerialName("payment_system_image") val paymentSystemImage: String? = null,
    @SerialName("paysys") val paymentOperator: String? = null,
    @SerialName("paysys_code") val paymentOperatorCode: String? = null,
    @SerialName("paysys_image") val paymentOperatorImage: String? = null,
    @SerialName("payment_params") val paymentParams: List<InvoiceJsonBase>? = null,
    @SerialName("payment_way") val paymentWay: String? = null,
    @SerialName("payment_way_code") val paymentWayCode: String? = null,
    @SerialName("payment_way_logo") val paymentWayLogo: String? = null,
    @SerialName("bank_info") val bankInfo: BankInfo? = null,
    @SerialName("device_info") val deviceInfo: DeviceInfo? = null,
    @SerialName("loyalty_info") val loyaltyInfo: LoyaltyInfo? = null,
)
