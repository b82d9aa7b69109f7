/*
 * Zero-argument callback that reads ab.l_2.e() and passes the result to owner.Z; every variant,
 * including the else branch, does exactly this.
 */
package app.goal

import d.h_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DismissLambda(val owner: h_2, val variant: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0, 1, 2 -> {
                val input = ab.l_2.e()
                this.owner.Z(input)
                return
            }
            else -> {
                val input = ab.l_2.e()
                this.owner.Z(input)
                return
            }
        }
    }
}
