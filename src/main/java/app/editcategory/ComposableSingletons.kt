/*
 * Holds seven reusable composable lambdas for the category editor, one per companion field, told
 * apart only by kind. Kinds 0, 4 and 5, and any kind from 6 up, draw H3_2.b with a string resource
 * looked up through R3.a_2.P. Kinds 1 to 3 pass a value from a different provider to z1_2.b. Every
 * branch first checks the changed bits, so composer.L() can run instead of the content.
 */
package app.editcategory

import Q.H3_2
import Q.z1_2
import T.q_2

// Composable lambdas of the category editor; kind picks the content drawn.
class ComposableSingletons(@JvmField val kind: Int) : (q_2, Int) -> Unit {

    override fun invoke(composer: q_2, changed: Int) {
        when (kind) {
            0 -> {
                // changed and 0xb equals 2 only when bits 0, 1 and 3 read 0, 1 and 0. Changed 2 or
                // 6 qualifies and changed 3 does not; only then, and only if composer.x() is true,
                // is L() called in place of the text.
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Only the resource id differs among the text branches; the remaining
                    // arguments repeat exactly.
                    H3_2.b(R3.a_2.P(2131886562, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070)
                }
            }
            1 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // The trailing 48 and 12 are the same in all three z1_2.b branches; only the
                    // first value differs.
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
                    z1_2.b(com.bumptech.glide.c_2.t(), null, null, 0L, composer, 48, 12)
                }
            }
            4 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(R3.a_2.P(2131886343, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070)
                }
            }
            5 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(R3.a_2.P(2131886186, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070)
                }
            }
            else -> {
                // Reached for kind 6, LabelLambda, and for any other unlisted kind.
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                } else {
                    H3_2.b(R3.a_2.P(2131886183, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070)
                }
            }
        }
    }

    companion object {
        @JvmField
        val ErrorDialogLambda = ComposableSingletons(0)

        @JvmField
        val ConfirmLambda = ComposableSingletons(1)

        @JvmField
        val DeleteLambda = ComposableSingletons(2)

        @JvmField
        val RetryLambda = ComposableSingletons(3)

        @JvmField
        val EmptyStateLambda = ComposableSingletons(4)

        @JvmField
        val ListLambda = ComposableSingletons(5)

        /**
         * The drawing depends only on the kind passed here, not on the field name;
         * ErrorDialogLambda, for example, uses kind 0 and so the first text branch.
         */
        @JvmField
        val LabelLambda = ComposableSingletons(6)
    }
}
