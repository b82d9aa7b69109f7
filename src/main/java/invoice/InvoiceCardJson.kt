/*
 * Describes one payment card decoded by kotlinx.serialization from JSON, mapping snake_case keys
 * onto Kotlin properties. Only card_id is required, so decoding fails without it, while every
 * other key falls back to null when absent. Nested bank_info and loyalty objects decode through
 * their own types' serializers.
 */
package invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name only names the descriptor, for example as a polymorphic type label,
 * and does not affect field keys. payment_way_code is decoded into paymentWay through
 * PaymentWaySerializer, while payment_way is a separate plain-string name.
 */
@Serializable
@SerialName("com.sdkit.welritec.paylibpayment.impl.domain.network.response.invoice.InvoiceCardJson")
internal data class InvoiceCardJson(
    @SerialName("card_id") val id: Int,
    @SerialName("name") val name: String? = null,
    @SerialName("status") val status: String? = null,
    @SerialName("masked_pan") val maskedNumber: String? = null,
    @SerialName("expiry_date") val expiryDate: String? = null,
    @SerialName("cardholder") val cardholder: String? = null,
    @SerialName("payment_system") val paymentSystem: String? = null,
    @SerialName("payment_system_image") val paymentSystemImage: String? = null,
    @SerialName("image") val image: String? = null,
    @SerialName("paysys") val paymentOperator: String? = null,
    @SerialName("paysys_code") val paymentOperatorCode: String? = null,
    @SerialName("paysys_image") val paymentOperatorImage: String? = null,
    @SerialName("payment_way_code")
    @Serializable(with = PaymentWaySerializer::class)
    val paymentWay: PaymentWay? = null,
    @SerialName("payment_way") val paymentWayName: String? = null,
    @SerialName("payment_way_logo") val paymentWayLogo: String? = null,
    @SerialName("bank_info") val bankInfo: BankInfo? = null,
    @SerialName("loyalty_perhaps") val loyaltyAvailability: Boolean? = null,
    @SerialName("loyalty") val loyalty: Loyalty? = null
)
