/*
 * Two fixed composable bodies chosen by kind: kind 0 draws the text "3 / 3", colored by
 * ThemeColors.titleColor and styled from a theme value read through composer.k, while any other
 * kind draws an icon through z1_2.b. Both take the skip path when (flags and 11) == 2 and
 * composer.x() is true.
 */
package app.options

import Q.H3_2
import Q.L3_2
import Q.M3_2
import Q.U_2
import Q.W_2
import Q.z1_2
import T.q_2
import app.theme.ThemeColors
import kotlin.jvm.internal.Lambda

class OptionsPreviewLambda(
    arity: Int,
    val kind: Int,
) : Lambda<Unit>(arity), Function2<q_2, Int, Unit> {
    override fun invoke(composer: q_2, flags: Int) {
        when (kind) {
            0 -> {
                if ((flags and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(
                        "3 / 3", null, ThemeColors.titleColor(composer.k(W_2.a) as U_2, composer), 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, (composer.k(M3_2.a) as L3_2).i, composer, 6, 0, 65530,
                    )
                }
            }

            else -> {
                if ((flags and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    z1_2.b(J2.a_2.t(), null, null, 0L, composer, 48, 12)
                }
            }
        }

    }

    /**
     * Shared single instances, reused wherever the progress title and back icon are drawn.
     */
    companion object {
        @JvmField
        val progressTitle = OptionsPreviewLambda(2, 0)

        @JvmField
        val backIcon = OptionsPreviewLambda(2, 1)
    }
}
