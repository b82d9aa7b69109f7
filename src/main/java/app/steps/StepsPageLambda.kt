/*
 * Packs three composable calls into one two-argument lambda whose kind field picks the body. Each
 * secondary constructor fixes a kind and stores its arguments in the generic fields, so for kinds
 * 1 and 2 the field names do not describe what the fields hold. Kinds 0 and 1 cast the fields back
 * and forward them with the composer to one function each. Kind 2 computes its inputs itself and
 * calls ab.d_2.f. It caches a scope holder and a content block with the composer and rebuilds the
 * block only when a checked input changes.
 */
package app.steps

import B.B_2
import Q.H_2
import Q.T0_2
import Q.a1_2
import Q.m0_2
import Q.n0_2
import Q.t0_2
import R.s_2
import R.u_2
import R.w_2
import T.q_2
import T.x_2
import app.screen.ScreenViewModel
import app.state.ScreenState
import f0.r_2
import graphics.M
import kotlin.jvm.internal.Lambda
import kotlin.math.max

/** Recomposition lambda; [kind] selects which of the three bodies runs. */
class StepsPageLambda private constructor(
    val kind: Int,
    val goalId: Long,
    val viewModel: Any?,
    val onUnlock: Any?,
    val resources: Any?,
    val modifier: Any?,
    val onHint: Any?,
    val onNext: Any?,
) : Lambda<Unit>(2), Function2<q_2, Int, Unit> {

    /**
     * Kind 0 maps state to viewModel, first to onUnlock, second to resources, extra to modifier,
     * onBack to onHint and screenViewModel to onNext.
     */
    constructor(
        goalId: Long,
        state: ScreenState,
        first: Y1.p_2,
        second: Y1.p_2,
        extra: U7.b_2,
        onBack: Function0<*>,
        screenViewModel: ScreenViewModel,
        changed: Int,
    ) : this(0, goalId, state, first, second, extra, onBack, screenViewModel)

    /**
     * Kind 2 maps millis to goalId, calendar to viewModel, range to onUnlock, colors to resources,
     * callback to onHint and options to onNext.
     */
    constructor(
        calendar: s_2,
        millis: Long,
        range: IntRange,
        colors: m0_2,
        modifier: r_2,
        callback: Function1<*, *>,
        options: n0_2,
    ) : this(2, millis, calendar, range, colors, modifier, callback, options)

    /**
     * Kind 1 maps millis to goalId, month to viewModel, callback to onUnlock, otherMillis to
     * resources, info to modifier, options to onHint and colors to onNext.
     */
    constructor(
        month: u_2,
        callback: Function1<*, *>,
        millis: Long,
        otherMillis: Long?,
        info: t0_2,
        options: n0_2,
        colors: m0_2,
        changed: Int,
    ) : this(1, millis, month, callback, otherMillis, info, options, colors)

    /**
     * Each cast must match the constructor that set kind, otherwise it throws ClassCastException.
     * Any kind other than 0 or 1 runs the last branch.
     */
    override fun invoke(composer: q_2, changed: Int) {
        when (kind) {
            0 -> com.bumptech.glide.e_2.j(
                goalId,
                viewModel as ScreenState,
                onUnlock as Y1.p_2,
                resources as Y1.p_2,
                modifier as U7.b_2,
                onHint as Function0<*>,
                onNext as ScreenViewModel,
                composer,
                T.d_2.U(1)
            )
            1 -> a1_2.g(
                viewModel as u_2,
                onUnlock as Function1<*, *>,
                goalId,
                resources as Long?,
                modifier as t0_2,
                onHint as n0_2,
                onNext as m0_2,
                composer,
                T.d_2.U(221185)
            )
            else -> {
                // The body runs unless the low two bits of changed equal 2 and composer.x()
                // returns true; in that case only composer.L() is called.
                if ((changed and 3) != 2 || !composer.x()) {
                    val calendar = viewModel as s_2
                    val currentMonth = calendar.g(calendar.h())
                    val displayedMonth = calendar.f(goalId)
                    val range = onUnlock as IntRange
                    val firstValue = range.first
                    val displayedValue = displayedMonth.a
                    // The first argument is displayedValue minus the range start minus 3, clamped
                    // at 0. With a range starting at 10, a displayed value of 15 gives 2 and a
                    // displayed value of 11 gives 0.
                    val gridState = B_2.a(max(0, displayedValue - firstValue - 3), composer, 2)
                    val colors = resources as m0_2
                    // Remembered holder of the composition's coroutine scope
                    var scopeHolder = composer.G()
                    val empty = T.l_2.a
                    // A new holder is built and passed to composer.a0 only when composer.G()
                    // returns the T.l_2.a sentinel; otherwise the returned object is used as the
                    // holder.
                    if (scopeHolder === empty) {
                        val holder = x_2(T.d_2.x(composer))
                        composer.a0(holder)
                        scopeHolder = holder
                    }
                    val scope = (scopeHolder as x_2).a
                    val firstLabel = w_2.f(2131886278, composer)
                    val secondLabel = w_2.f(2131886279, composer)
                    val columns = B.a_2()
                    val gridModifier = L0.m_2.a(
                        androidx.compose.foundation.a_2.a(modifier as r_2, colors.a, M.a),
                        false,
                        H_2.o
                    )
                    val horizontalArrangement = z.k.f
                    val verticalArrangement = z.h_2(a1_2.g, true, z.j.e)
                    // These use `or` rather than `||`, so every composer check call runs even
                    // after an earlier one returns true.
                    val invalid = composer.h(range) or composer.f(gridState) or composer.h(scope) or
                        composer.f(firstLabel) or composer.f(secondLabel) or composer.d(displayedValue)
                    val currentValue = currentMonth.a
                    val contentInvalid = invalid or composer.d(currentValue) or composer.f(onHint) or
                        composer.f(onNext) or composer.f(colors)
                    var content = composer.G()
                    // A new T0_2 block is built and passed to composer.a0 when any checked input
                    // changed or nothing was stored yet; otherwise the stored block is reused.
                    if (contentInvalid || content === empty) {
                        val block = T0_2(
                            range,
                            gridState,
                            scope,
                            firstLabel,
                            secondLabel,
                            displayedValue,
                            currentValue,
                            onHint as Function1<*, *>,
                            onNext as n0_2,
                            colors
                        )
                        composer.a0(block)
                        content = block
                    }
                    ab.d_2.f(
                        columns,
                        gridModifier,
                        gridState,
                        null,
                        verticalArrangement,
                        horizontalArrangement,
                        null,
                        false,
                        content as Function1<*, *>,
                        composer,
                        1769472
                    )
                } else {
                    composer.L()
                }
            }
        }
    }
}
