/*
 * Two-argument lambda that keeps a ValueCallbackLambda in the composer, keyed on state and
 * callback, and passes it with a DateDialogContent.confirmButton to R1_2.h. Variant 0 uses the
 * app.goal DateDialogContent and ValueCallbackLambda variant 0; any other variant uses the
 * app.goal2 DateDialogContent and ValueCallbackLambda variant 1.
 */
package app.goal

import Q.R1_2
import Q.b1
import T.Y_2
import T.q_2
import app.goal2.DateDialogContent as DateDialogContent2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ToggleContentLambda(
    val variant: Int,
    val state: b1,
    val flag: Y_2,
    val callback: (Long) -> Unit
) : Lambda<Unit>(2), Function2<q_2, Int, Unit> {
    override fun invoke(composer: q_2, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                    return
                }
                composer.Q(2038461609)
                val currentState = state
                val stateChanged = composer.f(currentState)
                val currentCallback = callback
                // The stored handler is replaced only when composer.f returns true for state or
                // callback, or when the stored value is identical to T.l_2.a; flag is captured
                // when the handler is built and is not part of this test.
                val inputsChanged = stateChanged or composer.f(currentCallback)
                var remembered = composer.G()
                if (inputsChanged || remembered === T.l_2.a) {
                    remembered = ValueCallbackLambda(0, currentState, flag, currentCallback)
                    composer.a0(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composer.p(false)
                // onClick is the stored ValueCallbackLambda, which clears flag before it forwards
                // the state value.
                R1_2.h(
                    onClick, null, false, null, null, null, DateDialogContent.confirmButton, composer,
                    0x30000000, 0x1fe
                )
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.L()
                    return
                }
                composer.Q(439135401)
                val currentState = state
                val stateChanged = composer.f(currentState)
                val currentCallback = callback
                val inputsChanged = stateChanged or composer.f(currentCallback)
                var remembered = composer.G()
                if (inputsChanged || remembered === T.l_2.a) {
                    remembered = ValueCallbackLambda(1, currentState, flag, currentCallback)
                    composer.a0(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composer.p(false)
                R1_2.h(
                    onClick, null, false, null, null, null, DateDialogContent2.confirmButton, composer,
                    0x30000000, 0x1fe
                )
            }
        }
    }
}
