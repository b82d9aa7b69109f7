/*
 * Zero-argument callback that writes true into flag for variants 1, 2, 6 and 8, and false for
 * every other variant.
 */
package app.goal

import T.Y_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SetFlagLambda(val flag: Y_2, val variant: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (variant) {
            1, 2, 6, 8 -> { flag.setValue(true); return }
            else -> { flag.setValue(false); return }
        }
    }
}
