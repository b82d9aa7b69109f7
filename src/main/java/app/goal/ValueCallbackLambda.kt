/*
 * Zero-argument handler that first sets flag to false, then converts the value from state.b() with
 * toLong and passes it to callback. When that value is null, only the flag is cleared. Both
 * variants behave the same.
 */
package app.goal

import Q.b1
import T.Y_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ValueCallbackLambda(
    val variant: Int,
    val state: b1,
    val flag: Y_2,
    val callback: (Long) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> {
                this.flag.setValue(false)
                val b = this.state.b()
                if (b != null) {
                    val v = b.toLong()
                    this.callback.invoke(v)
                }
                return
            }
            else -> {
                this.flag.setValue(false)
                val b = this.state.b()
                if (b != null) {
                    val v = b.toLong()
                    this.callback.invoke(v)
                }
                return
            }
        }
    }
}
