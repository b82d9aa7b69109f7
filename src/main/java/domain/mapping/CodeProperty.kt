/*
 * Reads the code of a ResponseWithCode through a shared property object built from the owner
 * class, name, getter signature and flags.
 */
package domain.mapping

import kotlin.jvm.internal.q_2
import network.ResponseWithCode

class CodeProperty(owner: Class<*>, name: String, signature: String, flags: Int) : q_2(
    owner,
    name,
    signature,
    flags
) {

    /**
     * The cast means any receiver that is not a ResponseWithCode throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ResponseWithCode).code
    }

    companion object {
        @JvmField
        val CODE_PROPERTY = CodeProperty(ResponseWithCode::class.java, "code", "getCode()I", 0)
    }
}
