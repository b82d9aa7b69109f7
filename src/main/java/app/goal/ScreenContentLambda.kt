/*
 * Seven shared two-argument lambdas, one for each variant from 0 to 6, each passing one fixed
 * piece of content. Variant 0 passes a string resource to H3_2.b. Variants 1 to 3 pass the icon
 * value from J2.a_2.t(), UiHelpers.getCheckIcon() or E_2.v() to z1_2.b. Variants 4 to 6 pass a
 * string resource to H3_2.b together with a value that c_2.c computes from composer.k(W_2.a). Each
 * variant first tests changed and may return early through composer.L().
 */
package app.goal

import app.common.UiHelpers
import com.google.android.gms.internal.play_billing.E_2
import Q.H3_2
import Q.U_2
import Q.W_2
import Q.z1_2
import N6.c_2
import T.q_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ScreenContentLambda(arity: Int, val variant: Int) : Lambda<Unit>(arity), Function2<q_2, Int, Unit> {
    override fun invoke(composer: q_2, changed: Int) {
        when (variant) {
            0 -> {
                // Masking with 0xb keeps bits 0, 1 and 3. Only a result of exactly 2, for example
                // from changed 2 or 6, together with composer.x() returning true, returns without
                // passing anything.
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                    return
                }
                H3_2.b(
                    R3.a_2.P(2131886559, composer),
                    null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 131070
                )
            }
            1 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                    return
                }
                z1_2.b(
                    J2.a_2.t(),
                    null, null, 0L, composer, 48, 12
                )
            }
            2 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                    return
                }
                z1_2.b(
                    UiHelpers.getCheckIcon(),
                    null, null, 0L, composer, 48, 12
                )
            }
            3 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                    return
                }
                z1_2.b(
                    E_2.v(),
                    null, null, 0L, composer, 48, 12
                )
            }
            4 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                    return
                }
                // The third argument is c_2.c applied to composer.k(W_2.a) cast to U_2, and that
                // cast throws if the lookup returns another type; the last argument is 131066
                // here, not the 131070 used by variant 0.
                H3_2.b(
                    R3.a_2.P(2131886207, composer),
                    null,
                    c_2.c(composer.k(W_2.a) as U_2, composer),
                    0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 131066
                )
            }
            5 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                    return
                }
                H3_2.b(
                    R3.a_2.P(2131886209, composer),
                    null,
                    c_2.c(composer.k(W_2.a) as U_2, composer),
                    0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 131066
                )
            }
            else -> {
                // Any variant outside 0 to 5 reaches this branch, and among the shared instances
                // only thirdStyledText, with variant 6, does so.
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                    return
                }
                H3_2.b(
                    R3.a_2.P(2131886211, composer),
                    null,
                    c_2.c(composer.k(W_2.a) as U_2, composer),
                    0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 131066
                )
            }
        }
    }

    companion object {
        @JvmField
        val plainText = ScreenContentLambda(2, 0)

        @JvmField
        val firstIcon = ScreenContentLambda(2, 1)

        @JvmField
        val secondIcon = ScreenContentLambda(2, 2)

        @JvmField
        val thirdIcon = ScreenContentLambda(2, 3)

        @JvmField
        val firstStyledText = ScreenContentLambda(2, 4)

        @JvmField
        val secondStyledText = ScreenContentLambda(2, 5)

        @JvmField
        val thirdStyledText = ScreenContentLambda(2, 6)
    }
}
