/*
 * Packs the arguments of one of several composable calls into a single two-argument lambda and
 * replays that call later. Each constructor stores its arguments in the shared untyped fields key,
 * content, onEvent and owner, plus an int in changedFlags, and sets kind. invoke casts its first
 * argument to q_2, switches on kind and casts each field back to the type its constructor stored,
 * so a constructor's field layout and its branch in invoke must change together. The second
 * argument of invoke is never read.
 */
package app.options

import Q.R1_2
import Q.o0_2
import Q.s2_2
import Q.t0_2
import T.q_2
import app.choices.ChoicesUiState
import app.common.ContentLambda
import f0.r_2
import kotlin.jvm.internal.Lambda

class OptionsComposableLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch taken by invoke; every constructor but the generic one fixes it.
     */
    val kind: Int
    val key: Any?
    val content: Any?
    val onEvent: Any?
    val owner: Any?
    val changedFlags: Int

    /**
     * Kinds 0 and 1 share one field layout and differ only in the state type and the function
     * invoke calls with it.
     */
    constructor(
        uiState: ScreenUiState,
        onOptionClick: Function1<*, *>,
        onBack: Function0<*>,
        onContinue: Function0<*>,
        changedFlags: Int,
    ) : super(2) {
        kind = 0
        key = uiState
        content = onOptionClick
        onEvent = onBack
        owner = onContinue
        this.changedFlags = changedFlags
    }

    constructor(
        uiState: ChoicesUiState,
        onOptionClick: Function1<*, *>,
        onBack: Function0<*>,
        onContinue: Function0<*>,
        changedFlags: Int,
    ) : super(2) {
        kind = 1
        key = uiState
        content = onOptionClick
        onEvent = onBack
        owner = onContinue
        this.changedFlags = changedFlags
    }

    constructor(
        target: o0_2,
        selection: Long?,
        index: Int,
        state: t0_2,
        modifier: r_2,
        flags: Int,
    ) : super(2) {
        kind = 3
        key = target
        content = selection
        changedFlags = index
        onEvent = state
        owner = modifier
    }

    constructor(
        scope: androidx.compose.foundation.lazy.a_2,
        item: hb.o_2,
        value: Long?,
        body: b0.a_2,
        changedFlags: Int,
    ) : super(2) {
        kind = 5
        key = scope
        content = item
        onEvent = value
        owner = body
        this.changedFlags = changedFlags
    }

    /**
     * Only this constructor can produce kinds 2 and 4, whose branches cast owner to Function0 and
     * then read key, content and onEvent in that order.
     */
    constructor(
        action: Function0<*>,
        receiver: Any?,
        argument: Any?,
        body: b0.a_2,
        changedFlags: Int,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        owner = action
        key = receiver
        content = argument
        onEvent = body
        this.changedFlags = changedFlags
    }

    /**
     * Kinds 7 and 6 both keep action in owner and the content lambda in onEvent; kind 7 is served
     * by the else branch of invoke.
     */
    constructor(
        scope: v.g_2,
        action: Function0<*>,
        state: v.b_2,
        body: ContentLambda,
        changedFlags: Int,
    ) : super(2) {
        kind = 7
        key = scope
        owner = action
        content = state
        onEvent = body
        this.changedFlags = changedFlags
    }

    constructor(
        scope: v.n_2,
        action: Function0<*>,
        modifier: r_2,
        body: ContentLambda,
        changedFlags: Int,
    ) : super(2) {
        kind = 6
        key = scope
        owner = action
        content = modifier
        onEvent = body
        this.changedFlags = changedFlags
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as q_2
        // Branches other than 3 OR 1 into the stored flags, so 6 becomes 7 and 7 stays 7; the else
        // branch also takes any kind no constructor sets.
        when (kind) {
            0 -> com.bumptech.glide.d_2.f(
                key as ScreenUiState,
                content as Function1<*, *>,
                onEvent as Function0<*>,
                owner as Function0<*>,
                composer,
                T.d_2.U(changedFlags or 1),
            )

            1 -> com.bumptech.glide.c_2.h(
                key as ChoicesUiState,
                content as Function1<*, *>,
                onEvent as Function0<*>,
                owner as Function0<*>,
                composer,
                T.d_2.U(changedFlags or 1),
            )

            2 -> Q.k.d(
                owner as Function0<*>,
                key as r_2,
                content as c1.o_2,
                onEvent as b0.a_2,
                composer,
                T.d_2.U(changedFlags or 1),
            )

            // Kind 3 calls a method on the stored target itself, passes index as an ordinary
            // argument and gives T.d_2.U the fixed 27649 rather than stored flags.
            3 -> (key as o0_2).a(
                content as Long?,
                changedFlags,
                onEvent as t0_2,
                owner as r_2,
                composer,
                T.d_2.U(27649),
            )

            4 -> R1_2.f(
                owner as Function0<*>,
                key as s2_2,
                content as t.b_2,
                onEvent as b0.a_2,
                composer,
                T.d_2.U(changedFlags or 1),
            )

            // Unlike the other branches, kind 5 hands the ORed flags over without passing them
            // through T.d_2.U.
            5 -> T3.f_2.P(
                key as androidx.compose.foundation.lazy.a_2,
                content as hb.o_2,
                onEvent as Long?,
                owner as b0.a_2,
                composer,
                changedFlags or 1,
            )

            6 -> a.a_2.b(
                key as v.n_2,
                owner as Function0<*>,
                content as r_2,
                onEvent as ContentLambda,
                composer,
                T.d_2.U(changedFlags or 1),
            )

            else -> v.o_2.d(
                key as v.g_2,
                owner as Function0<*>,
                content as v.b_2,
                onEvent as ContentLambda,
                composer,
                T.d_2.U(changedFlags or 1),
            )
        }
        // Results of the dispatched calls are dropped; invoke always returns Unit.
        return Unit
    }
}
