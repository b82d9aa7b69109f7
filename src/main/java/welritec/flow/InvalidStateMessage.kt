/*
 * Lazily builds the message for a state update rejected from the given state; kind 0, kind 1 and
 * any other kind name updateWithError, updateWithOrderId and updateWithProductPurchase.
 */
package welritec.flow

import functions.LazyProvider
import kotlin.jvm.internal.Lambda
import states.PaymentState

class InvalidStateMessage(private val state: PaymentState, private val kind: Int) : Lambda<String>(0),
    LazyProvider {
    override fun invoke(): String {
        return when (kind) {
            0 -> "updateWithError: trying to switch from invalid state ${state}"
            1 -> "updateWithOrderId: trying to switch from invalid state ${state}"
            else -> "updateWithProductPurchase: trying to switch from invalid state ${state}"
        }
    }
}
