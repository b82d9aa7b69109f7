/*
 * Two shared three-argument lambdas that resolve a platform dialog label through R3.a_2.P and pass
 * it to H3_2.b. okText uses variant 0 and shows OK; cancelText uses variant 1, and any variant
 * other than 0 shows Cancel.
 */
package app.goal

import Q.H3_2
import T.q_2
import z.P_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class DialogButtonLambda(arity: Int, val variant: Int) : Lambda<Unit>(arity), Function3<P_2, q_2, Int, Unit> {
    override fun invoke(scope: P_2, composer: q_2, changed: Int) {
        when (variant) {
            0 -> {
                // Masking with 0x51 keeps bits 0, 4 and 6 of changed. The body calls composer.L()
                // and returns without passing the label only when the result is exactly 16 (for
                // example changed 16, but not 17) and composer.x() is true.
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.L()
                    return
                }
                H3_2.b(
                    R3.a_2.P(android.R.string.ok, composer),
                    null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 131070
                )
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.L()
                    return
                }
                H3_2.b(
                    R3.a_2.P(android.R.string.cancel, composer),
                    null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 131070
                )
            }
        }
    }

    companion object {
        @JvmField
        val okText = DialogButtonLambda(3, 0)

        @JvmField
        val cancelText = DialogButtonLambda(3, 1)
    }
}
