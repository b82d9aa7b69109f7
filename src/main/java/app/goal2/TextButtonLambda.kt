/*
 * Provides two shared three-argument functions that emit text through H3_2.b. Index 0 shows the
 * platform OK string; any other index shows the platform cancel string.
 */
package app.goal2

import Q.H3_2

import T.q_2

import kotlin.jvm.internal.Lambda

import z.P_2

class TextButtonLambda(arity: Int, val index: Int) : Lambda<Unit>(arity), Function3<P_2, q_2, Int, Unit> {
    companion object {
        @JvmField
        val okButton = TextButtonLambda(3, 0)
        @JvmField
        val cancelButton = TextButtonLambda(3, 1)
    }

    override fun invoke(scope: P_2, composer: q_2, changed: Int) {
        when (index) {
            0 -> {
                // Masking with 0x51 keeps bits 0, 4 and 6. Example: changed = 48 masks to 16 and
                // is treated like 16; changed = 17 masks to 17 and always emits.
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(
                        R3.a_2.P(android.R.string.ok, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070
                    )
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(
                        R3.a_2.P(android.R.string.cancel, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070
                    )
                }
            }
        }
    }
}
