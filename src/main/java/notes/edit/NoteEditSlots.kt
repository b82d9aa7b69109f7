/*
 * Holds nine shared, stateless draw lambdas for the note edit screen, and `invoke` picks which one
 * runs by `index`. Every branch casts its two arguments to a `q_2` and an int flag value and runs
 * the same skip test. If that test does not skip, the branch makes one call. Indexes 0, 1, 5 and 6
 * pass a string resource (imageName, description, image, date) through `R3.a_2.P` to `H3_2.b`.
 * Indexes 2, 3, 4, 7 and every other index pass a value from a static getter to `z1_2.b`.
 */
package notes.edit

import Q.H3_2
import Q.U_2
import Q.W_2
import Q.z1_2
import T.q_2
import com.draronex.cyvifen.R
import kotlin.jvm.internal.m_2
import qa.e_2
import theme.ThemeColors

/**
 * Composable content lambdas of the note edit screen: text labels and icons.
 * [index] selects which one is drawn.
 */
class NoteEditSlots(arity: Int, val index: Int) :
    m_2(arity),
    e_2<Any?, Any?, Any?> {
    /**
     * The parameters are untyped to fit `e_2`'s shape, so an argument of the wrong type fails at
     * the casts inside each branch rather than at the call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // `index` is fixed per instance by the constructor, so a given slot field always draws the
        // same content.
        when (index) {
            0 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                // `changed and 0xb` keeps bits 0, 1 and 3, and it equals 2 only when bit 1 is set
                // and the other two are clear. For example, 2 gives 2 and goes on to `x()`, while
                // 3 and 10 draw at once. `L()` replaces drawing only when both tests hold.
                if (changed and 0xb == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Among label branches 0, 1 and 5 only the resource id differs; the trailing
                    // 131070 is the same in each.
                    H3_2.b(
                        R3.a_2.P(R.string.imageName, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            1 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                if (changed and 0xb == 2 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(
                        R3.a_2.P(R.string.description, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            2 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                if (changed and 0xb == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Index 2 passes `J2.a_2.t()` with the ints 48 and 12, the same pair every
                    // icon branch uses.
                    z1_2.b(J2.a_2.t(), null, null, 0L, composer, 48, 12)
                }
                return Unit
            }

            3 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                if (changed and 0xb == 2 && composer.x()) {
                    composer.L()
                } else {
                    z1_2.b(T3.f_2.h0(), null, null, 0L, composer, 48, 12)
                }
                return Unit
            }

            4 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                if (changed and 0xb == 2 && composer.x()) {
                    composer.L()
                } else {
                    z1_2.b(com.bumptech.glide.c_2.t(), null, null, 0L, composer, 48, 12)
                }
                return Unit
            }

            5 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                if (changed and 0xb == 2 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(
                        R3.a_2.P(R.string.image, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            6 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                if (changed and 0xb == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Unlike the other labels, the third argument is a color from
                    // `ThemeColors.schemeTextColor`, built from the `U_2` the composer returns for
                    // `W_2.a`. The final int is 131066 instead of 131070.
                    H3_2.b(
                        R3.a_2.P(R.string.date, composer),
                        null,
                        ThemeColors.schemeTextColor(
                            composer.k(W_2.a) as U_2,
                            composer,
                        ),
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131066,
                    )
                }
                return Unit
            }

            // Index 7 and the else branch make the same call with `com.bumptech.glide.d_2.r()`.
            7 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                if (changed and 0xb == 2 && composer.x()) {
                    composer.L()
                } else {
                    z1_2.b(com.bumptech.glide.d_2.r(), null, null, 0L, composer, 48, 12)
                }
                return Unit
            }

            else -> {
                // Reached for index 8 and for any index outside 0 to 7.
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                if (changed and 0xb == 2 && composer.x()) {
                    composer.L()
                } else {
                    z1_2.b(com.bumptech.glide.d_2.r(), null, null, 0L, composer, 48, 12)
                }
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val slot0: NoteEditSlots = NoteEditSlots(2, 0)
        @JvmField
        val slot1: NoteEditSlots = NoteEditSlots(2, 1)
        @JvmField
        val slot2: NoteEditSlots = NoteEditSlots(2, 2)
        @JvmField
        val slot3: NoteEditSlots = NoteEditSlots(2, 3)
        @JvmField
        val slot4: NoteEditSlots = NoteEditSlots(2, 4)
        @JvmField
        val slot5: NoteEditSlots = NoteEditSlots(2, 5)
        @JvmField
        val slot6: NoteEditSlots = NoteEditSlots(2, 6)
        @JvmField
        val slot7: NoteEditSlots = NoteEditSlots(2, 7)
        @JvmField
        val slot8: NoteEditSlots = NoteEditSlots(2, 8)
    }
}
