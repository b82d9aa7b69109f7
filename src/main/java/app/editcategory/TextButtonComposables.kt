/*
 * Two reusable text-button bodies for the category editor, chosen by kind: kind 0 shows one string
 * resource and any other kind shows another. Arguments arrive untyped through qa.f_2.a and are
 * cast back to a composer and an Int.
 */
package app.editcategory

import Q.H3_2
import T.q_2

// Text button contents; kind picks the label.
class TextButtonComposables(@JvmField val kind: Int) : qa.f_2 {

    override fun a(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as q_2
        val changed = (changedArg as Number).toInt()
        when (kind) {
            0 -> {
                // changed and 0x51 equals 16 only when bit 4 is set and bits 0 and 6 are clear, so
                // 16 qualifies but 17 does not.
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(R3.a_2.P(2131886125, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070)
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(R3.a_2.P(17039360, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070)
                }
            }
        }
        // Always Unit, since the untyped a signature must return a value.
        return Unit
    }

    companion object {
        @JvmField
        val primaryTextButtonLambda = TextButtonComposables(0)

        @JvmField
        val dismissTextButtonLambda = TextButtonComposables(1)
    }
}
