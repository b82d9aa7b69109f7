/*
 * Renders one text string into a Compose composition, with a variant fixed at construction that
 * picks one of five bodies. Variant 0 delegates to AppHelpers.CheckedLabel; variants 1 and 3 wrap
 * the text in a ClearAndSetSemanticsElement; variant 2 attaches a remembered semantics block; any
 * other variant passes no modifier. Every non-zero variant draws through H3_2.b, and invoke,
 * called with a composer and a changed bitmask, is the only entry point.
 */
package app.payment

import Q.H3_2
import Q.H_2
import T.q_2
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import app.ui2.AppHelpers
import kotlin.jvm.internal.Lambda

/** Text composable body shared by several call sites; [variant] selects which one runs. */
class StyledTextLambda(
    val text: String,
    val variant: Int,
    marker: Byte,
) : Lambda<Unit>(2), Function2<q_2, Int, Unit> {

    /** Always builds the first variant; the second argument is ignored. */
    constructor(text: String, flags: Int) : this(text, 0, 0)

    override fun invoke(composer: q_2, changed: Int) {
        when (variant) {
            0 -> {
                // Variant 0 ignores changed and passes T.d_2.U(1) as the third argument instead.
                val x = T.d_2.U(1)
                AppHelpers.CheckedLabel(text, composer, x)
            }
            1 -> {
                // Only the low two bits of changed are tested. For changed = 6, 6 and 3 = 2 and 2
                // xor 2 = 0, so composer.L() runs when composer.x() is true. For changed = 1 the
                // xor gives 3, and the text is drawn.
                val x = changed and 3
                val xor = x xor 2
                if (xor == 0 && composer.x()) {
                    composer.L()
                } else {
                    // The semantics modifier is built again on every drawing call, unlike the
                    // remembered block in variant 2.
                    val msMod = ClearAndSetSemanticsElement(H_2.h)
                    H3_2.b(
                        text,
                        msMod,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        0x1FFFC,
                    )
                }
            }
            2 -> {
                val x = changed and 3
                val xor = x xor 2
                if (xor == 0 && composer.x()) {
                    composer.L()
                } else {
                    val modifier = f0.o_2.a
                    val textChanged = composer.f(text)
                    // Semantics block is remembered and rebuilt only when the text changes.
                    var semantics = composer.G()
                    // A build also happens when G() returns the exact T.l_2.a object, even if the
                    // text is unchanged.
                    if (textChanged || semantics === T.l_2.a) {
                        semantics = L0.n_2(text, 5)
                        composer.a0(semantics)
                    }
                    // This is the same call as variant 1, except that the modifier comes from
                    // L0.m_2.a applied to f0.o_2.a with the stored semantics block.
                    H3_2.b(
                        text,
                        L0.m_2.a(modifier, false, semantics as Function1<*, *>),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        0x1FFFC,
                    )
                }
            }
            3 -> {
                val x = changed and 3
                val xor = x xor 2
                if (xor == 0 && composer.x()) {
                    composer.L()
                } else {
                    val head3 = H_2.p
                    val msMod = ClearAndSetSemanticsElement(head3)
                    // styleRef goes in the ninth position, where the other branches pass null, and
                    // the final argument differs from theirs.
                    val styleRef = Y0.i_2(3)
                    H3_2.b(
                        text,
                        msMod,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        styleRef,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        0x1FDFC,
                    )
                }
            }
            else -> {
                // This branch masks with 0xB instead of 3. For changed = 0xA, 0xA and 0xB = 0xA
                // and the xor gives 8, so the text is drawn. For changed = 6 the mask gives 2,
                // which reaches the composer.x() check.
                val x = changed and 0xB
                val xor = x xor 2
                if (xor == 0 && composer.x()) {
                    composer.L()
                } else {
                    // Passes null where the other variants pass a modifier.
                    H3_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        0x1FFFE,
                    )
                }
            }
        }
    }
}
