/*
 * Provides three shared Function2 instances, each emitting one fixed piece of composable content
 * chosen by the kind given at construction. Every branch first tests whether recomposition may be
 * skipped and, if so, calls only composer.L(). Otherwise kind 0 passes a value from R3.a_2.P to
 * H3_2.b, and the other kinds pass a value to z1_2.b.
 */
package app.category

import Q.H3_2
import Q.z1_2
import T.q_2

/** Shared composable content lambdas, selected by kind. */
class ScreenLambdas(private val kind: Int) : Function2<q_2, Int, Unit> {

    override fun invoke(composer: q_2, changed: Int) {
        when (kind) {
            0 -> {
                // Nothing changed and recomposition may be skipped.
                if ((changed and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(R3.a_2.P(2131886558, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            1 -> {
                // Example: changed 2 gives 2 and 11 = 2, so it skips when composer.x() is true;
                // changed 3 gives 3 and 11 = 3, so the content is drawn.
                if ((changed and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    z1_2.b(J2.a_2.t(), null, null, 0L, composer, 48, 12)
                }
            }
            else -> {
                if ((changed and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    z1_2.b(T3.f_2.h0(), null, null, 0L, composer, 48, 12)
                }
            }
        }
    }

    companion object {
        @JvmField
        val titleBarContent: ScreenLambdas = ScreenLambdas(0)
        @JvmField
        val navigationContent: ScreenLambdas = ScreenLambdas(1)
        @JvmField
        val bodyContent: ScreenLambdas = ScreenLambdas(2)
    }
}
