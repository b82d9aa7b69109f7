/*
 * Holds an optional payment URL as a serializable subtype of InvoiceJsonBase, with value-based
 * equality written by hand because it is not a data class.
 */
package invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.sdkit.welritec.paylibpayment.impl.domain.network.response.invoice.InvoicePaymentParamJson.PaymentUrl")
internal class PaymentUrl(
    val value: String? = null
) : InvoiceJsonBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentUrl) return false
        if (value != other.value) return false
        return true
    }
    /**
     * Matches equals: instances with equal value hash alike, and a null value hashes to 0.
     */
    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        return result
    }
    override fun toString(): String {
        return "PaymentUrl(value=$value)"
    }
}
