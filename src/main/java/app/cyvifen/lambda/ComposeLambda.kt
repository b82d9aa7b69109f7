/*
 * Holds every argument of one call and, when invoked, forwards them together with the passed p1 to
 * J2.a_2.j.
 */
package app.cyvifen.lambda

import A.H_2
import kotlin.jvm.internal.Lambda
import w.T_2

/**
 * Recomposition lambda that calls the composable again with the captured
 * arguments and updated change flags.
 */
class ComposeLambda(
    val modifier: f0.r_2,
    val state: H_2,
    val navigator: z.J_2,
    val state1: Boolean,
    val start: T_2,
    val enabled: Boolean,
    val action: f0.g_2,
    val end: z.i_2,
    val label: f0.h_2,
    val description: z.f_2,
    val onClick: (Any?) -> Any?,
    val icon: Int,
    val `$composer`: Int,
    val `$changed`: Int,
) : Lambda<Unit>(2), (T.q_2, Int) -> Unit {
    override fun invoke(p1: T.q_2, p2: Int) {
        // p2 is ignored; icon has its lowest bit forced on before T.d_2.U, so 4 becomes 5, while
        // $composer only goes through T.d_2.U and $changed passes as is.
        J2.a_2.j(
            modifier,
            state,
            navigator,
            state1,
            start,
            enabled,
            action,
            end,
            label,
            description,
            onClick,
            p1,
            T.d_2.U(icon or 1),
            T.d_2.U(`$composer`),
            `$changed`
        )
    }
}
