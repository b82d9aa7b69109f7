/*
 * Turns a ResponseWithCode into a WelritecDomainException by copying its meta, code, error message
 * and error description. The class is itself a one-argument function, so TO_DOMAIN_EXCEPTION can
 * be passed as the mapping. The arity, owner, name, signature and flags given at construction go
 * only to the superclass and play no part in invoke.
 */
package domain.mapping

import app.welritec.error.WelritecDomainException
import kotlin.jvm.internal.j
import network.ResponseWithCode

class DomainExceptionMapper(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : j(
    arity,
    owner,
    name,
    signature,
    flags
),
    (ResponseWithCode) -> WelritecDomainException {

    companion object {
        /**
         * This shared instance is usable wherever a function from ResponseWithCode to
         * WelritecDomainException is expected.
         */
        @JvmField
        val TO_DOMAIN_EXCEPTION = DomainExceptionMapper(
            1,
            CategoryMapper::class.java,
            "toDomainException",
            "toDomainException(Lcom/sdkit/welritec/paylibpayment/api/network/response/ResponseWithCode;)Lcom/sdkit/welritec/paylibdomain/impl/entity/WelritecDomainException;",
            1
        )
    }

    /**
     * No field is checked or defaulted; each value passes through as the response holds it.
     */
    override fun invoke(p0: ResponseWithCode): WelritecDomainException {
        return WelritecDomainException(p0.meta, p0.code, p0.errorMessage, p0.errorDescription)
    }
}
