/*
 * Supplies two shared three-argument label lambdas for text buttons, chosen by `index` inside
 * `a()`. Each branch casts its arguments to a `P_2`, a `q_2` and an int, then applies a skip test.
 * If the test does not skip, it passes a string resource to `H3_2.b`: index 0 uses the platform's
 * `android.R.string.cancel`, and any other index uses the app's `R.string.add`.
 */
package notes.edit

import Q.H3_2
import T.q_2
import com.draronex.cyvifen.R
import kotlin.jvm.internal.m_2
import z.P_2

/**
 * Label content lambdas for the screen's text buttons: [index] 0 shows the cancel label,
 * any other index the add label.
 */
class TextButtonSlot(arity: Int, val index: Int) :
    m_2(arity),
    qa.f_2<Any?, Any?, Any?, Any?> {
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                val scope = p1 as P_2
                val composer = p2 as q_2
                val changed = (p3 as Number).toInt()
                // `changed and 81` keeps bits 0, 4 and 6, and it equals 16 only when bit 4 is set
                // and bits 0 and 6 are clear. For example, 16 goes on to `x()`, while 17 draws at
                // once.
                if (changed and 81 == 16 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(
                        R3.a_2.P(android.R.string.cancel, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            else -> {
                val scope = p1 as P_2
                val composer = p2 as q_2
                val changed = (p3 as Number).toInt()
                if (changed and 81 == 16 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(
                        R3.a_2.P(R.string.add, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070,
                    )
                }
                return Unit
            }
        }
    }

    /**
     * Arity 3 matches `a()`'s three parameters; `slot0` draws cancel and `slot1` draws add.
     */
    companion object {
        @JvmField
        val slot0: TextButtonSlot = TextButtonSlot(3, 0)
        @JvmField
        val slot1: TextButtonSlot = TextButtonSlot(3, 1)
    }
}
