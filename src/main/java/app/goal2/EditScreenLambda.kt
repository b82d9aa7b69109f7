/*
 * Defines seven shared singleton two-argument functions whose behaviour comes only from the index
 * passed at construction. In invoke, each branch first tests the changed flags: when they mask to
 * 2 and composer.x() returns true, only composer.L() runs and nothing else is emitted. Indices 0
 * and 4 to 6 look up a string resource through R3.a_2.P and hand it to H3_2.b. Indices 1 to 3 pass
 * a value from J2.a_2.t(), T3.f_2.h0() or E_2.v() to z1_2.b.
 */
package app.goal2

import Q.H3_2
import Q.U_2
import Q.W_2
import Q.z1_2

import T.q_2

import com.google.android.gms.internal.play_billing.E_2

import kotlin.jvm.internal.Lambda

/**
 * Arity 2 matches the Function2 contract of composer plus changed flags; two instances with equal
 * index behave identically.
 */
class EditScreenLambda(arity: Int, val index: Int) : Lambda<Unit>(arity), Function2<q_2, Int, Unit> {
    companion object {
        @JvmField
        val titleText = EditScreenLambda(2, 0)
        @JvmField
        val firstIcon = EditScreenLambda(2, 1)
        @JvmField
        val secondIcon = EditScreenLambda(2, 2)
        @JvmField
        val thirdIcon = EditScreenLambda(2, 3)
        @JvmField
        val firstItemText = EditScreenLambda(2, 4)
        @JvmField
        val secondItemText = EditScreenLambda(2, 5)
        @JvmField
        val thirdItemText = EditScreenLambda(2, 6)
    }

    override fun invoke(composer: q_2, changed: Int) {
        when (index) {
            0 -> {
                // Masking with 0xb keeps bits 0, 1 and 3. Example: changed = 6 gives 6 and 0xb =
                // 2, so it is treated like 2; changed = 3 gives 3 and always takes the else
                // branch.
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(
                        R3.a_2.P(2131886562, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070
                    )
                }
            }
            1 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                } else {
                    z1_2.b(J2.a_2.t(), null, null, 0L, composer, 48, 12)
                }
            }
            2 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                } else {
                    z1_2.b(T3.f_2.h0(), null, null, 0L, composer, 48, 12)
                }
            }
            3 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                } else {
                    z1_2.b(E_2.v(), null, null, 0L, composer, 48, 12)
                }
            }
            4 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Unlike index 0, these branches pass a third argument computed from the value
                    // the composer returns for W_2.a, together with a different final flag.
                    H3_2.b(
                        R3.a_2.P(2131886207, composer), null, N6.c_2.c(composer.k(W_2.a) as U_2, composer), 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066
                    )
                }
            }
            5 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(
                        R3.a_2.P(2131886209, composer), null, N6.c_2.c(composer.k(W_2.a) as U_2, composer), 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066
                    )
                }
            }
            else -> {
                // Reached by index 6 and by any index outside 0 to 5.
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(
                        R3.a_2.P(2131886211, composer), null, N6.c_2.c(composer.k(W_2.a) as U_2, composer), 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066
                    )
                }
            }
        }
    }
}
