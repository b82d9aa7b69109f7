/*
 * Serves as the content lambdas for several screens' top bars, plus one list saver, chosen by
 * kind. Title kinds 1, 3 and 8 draw a bar with the screen's title and build a nested instance of
 * kind 0, 2 or 7, handed to b0.b_2.c with a fixed key, for the bar's back button. Button kinds
 * wrap the delegate in an OptionActionWrapper cached in the composer and pass it to R1_2.e with
 * that screen's backIcon. Kind 6, from the saver constructor, turns a produced list into an
 * ArrayList or null.
 */
@file:Suppress("UNCHECKED_CAST")

package app.options

import Q.R1_2
import T.l_2
import T.q_2
import app.choices.ChoicesTopBarContent
import app.details.DetailsTopBarContent
import app.help.HelpTopBarContent
import app.history.HistoryTopBarContent
import app.intro.IntroTopBarContent
import app.overview.OverviewTopBarContent
import app.settings.SettingsTopBarContent
import kotlin.jvm.internal.Lambda

class OptionsContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int
    /**
     * A Function0 for the button and title kinds; for kind 6 it is the Function2 given to the
     * second constructor.
     */
    val delegate: Function<*>

    constructor(kind: Int, action: Function0<Any?>) : super(2) {
        this.kind = kind
        delegate = action
    }

    constructor(saver: Function2<Any?, Any?, Any?>) : super(2) {
        kind = 6
        delegate = saver
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as q_2
                // Each composable branch takes the skip path through composer.L() when (second and
                // 11) == 2 and composer.x() is true. With second = 6, 6 and 11 gives 2, so it may
                // skip; with second = 3 the result is 3 and the bar is drawn.
                if (((second as Number).toInt() and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // composer.Q with a constant key is paired with composer.p(false) below,
                    // bracketing the cached click handler.
                    composer.Q(2085553962)
                    val action = delegate
                    // f(action) reports whether action differs from what the composer recorded; G
                    // reads the stored slot, and l_2.a is the marker tested for an empty one.
                    val changed = composer.f(action)
                    var onClick: Any? = composer.G()
                    // A new wrapper is built and stored with a0 only when the delegate changed or
                    // nothing is stored yet; otherwise the instance returned by G is reused.
                    if (changed || onClick === l_2.a) {
                        // Wrapper kind 0 is neither 6 nor 9, so the wrapper just runs the delegate
                        // and returns Unit; the same holds for every wrapper kind built in this
                        // class.
                        onClick = OptionActionWrapper(0, action as Function0<Any?>)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    R1_2.e(onClick as Function0<*>, null, false, null, OptionsTopBarContent.backIcon, composer, 196608, 30)
                }
            }

            1 -> {
                val composer = first as q_2
                if (((second as Number).toInt() and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Nests a kind 0 instance around the same delegate, so the bar's back button
                    // calls it.
                    Q.z_2.a(
                        OptionsTopBarContent.title, androidx.compose.foundation.layout.c_2.a,
                        b0.b_2.c(801509597, composer, OptionsContentLambda(0, delegate as Function0<Any?>)), null, 0.0f,
                        null, null, composer, 438, 248,
                    )
                }
            }

            // Kinds 2, 4, 5, 7, 9, 10 and the else branch repeat the kind 0 steps, each with its
            // own group key, wrapper kind and screen icon.
            2 -> {
                val composer = first as q_2
                if (((second as Number).toInt() and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(175429706)
                    val action = delegate
                    val changed = composer.f(action)
                    var onClick: Any? = composer.G()
                    if (changed || onClick === l_2.a) {
                        onClick = OptionActionWrapper(2, action as Function0<Any?>)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    R1_2.e(onClick as Function0<*>, null, false, null, ChoicesTopBarContent.backIcon, composer, 196608, 30)
                }
            }

            3 -> {
                val composer = first as q_2
                if (((second as Number).toInt() and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Same shape as kind 1 for the choices bar, nesting kind 2 for its back
                    // button.
                    Q.z_2.a(
                        ChoicesTopBarContent.title, androidx.compose.foundation.layout.c_2.a,
                        b0.b_2.c(-362138663, composer, OptionsContentLambda(2, delegate as Function0<Any?>)), null, 0.0f,
                        null, null, composer, 438, 248,
                    )
                }
            }

            4 -> {
                val composer = first as q_2
                if (((second as Number).toInt() and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(-933744317)
                    val action = delegate
                    val changed = composer.f(action)
                    var onClick: Any? = composer.G()
                    if (changed || onClick === l_2.a) {
                        onClick = OptionActionWrapper(4, action as Function0<Any?>)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    R1_2.e(onClick as Function0<*>, null, false, null, DetailsTopBarContent.backIcon, composer, 196608, 30)
                }
            }

            5 -> {
                val composer = first as q_2
                if (((second as Number).toInt() and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(-1053032765)
                    val action = delegate
                    val changed = composer.f(action)
                    var onClick: Any? = composer.G()
                    if (changed || onClick === l_2.a) {
                        onClick = OptionActionWrapper(5, action as Function0<Any?>)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    R1_2.e(onClick as Function0<*>, null, false, null, OverviewTopBarContent.backIcon, composer, 196608, 30)
                }
            }

            6 -> {
                val scope = first as c0.b_2
                // The delegate receives scope and second, and whatever it returns must be a List
                // or the cast throws.
                val list = (delegate as Function2<Any?, Any?, Any?>).invoke(scope, second) as List<*>
                for (index in 0 until list.size) {
                    val item = list[index]
                    // Null items are skipped; when scope.b is present, every other item must be
                    // accepted by its a, or saving fails with IllegalArgumentException. With
                    // scope.b null no item is checked.
                    if (item != null) {
                        val registry = scope.b
                        if (registry != null && !registry.a(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty list saves as null; otherwise a new ArrayList copy is returned, e.g.
                // [x, null] gives a fresh two-element list.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }

            7 -> {
                val composer = first as q_2
                if (((second as Number).toInt() and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(1391275103)
                    val action = delegate
                    val changed = composer.f(action)
                    var onClick: Any? = composer.G()
                    if (changed || onClick === l_2.a) {
                        onClick = OptionActionWrapper(7, action as Function0<Any?>)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    R1_2.e(onClick as Function0<*>, null, false, null, IntroTopBarContent.backIcon, composer, 196608, 30)
                }
            }

            8 -> {
                val composer = first as q_2
                if (((second as Number).toInt() and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Kind 8 calls Q.z_2.c, which takes one more null argument than z_2.a, and
                    // nests kind 7 for the intro back button.
                    Q.z_2.c(
                        IntroTopBarContent.title, androidx.compose.foundation.layout.c_2.a,
                        b0.b_2.c(1732654686, composer, OptionsContentLambda(7, delegate as Function0<Any?>)), null, 0.0f,
                        null, null, null, composer, 438, 248,
                    )
                }
            }

            9 -> {
                val composer = first as q_2
                if (((second as Number).toInt() and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(2038098746)
                    val action = delegate
                    val changed = composer.f(action)
                    var onClick: Any? = composer.G()
                    if (changed || onClick === l_2.a) {
                        // Kind 9 builds wrapper kind 8, not 9, so the wrapper returns Unit instead
                        // of casting the result to String.
                        onClick = OptionActionWrapper(8, action as Function0<Any?>)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    R1_2.e(onClick as Function0<*>, null, false, null, HistoryTopBarContent.backIcon, composer, 196608, 30)
                }
            }

            10 -> {
                val composer = first as q_2
                if (((second as Number).toInt() and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(438828826)
                    val action = delegate
                    val changed = composer.f(action)
                    var onClick: Any? = composer.G()
                    if (changed || onClick === l_2.a) {
                        onClick = OptionActionWrapper(10, action as Function0<Any?>)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    R1_2.e(onClick as Function0<*>, null, false, null, SettingsTopBarContent.backIcon, composer, 196608, 30)
                }
            }

            else -> {
                // Kind 11 and any kind not listed above land here, using the help screen icon.
                val composer = first as q_2
                if (((second as Number).toInt() and 11) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(680310467)
                    val action = delegate
                    val changed = composer.f(action)
                    var onClick: Any? = composer.G()
                    if (changed || onClick === l_2.a) {
                        onClick = OptionActionWrapper(11, action as Function0<Any?>)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    R1_2.e(onClick as Function0<*>, null, false, null, HelpTopBarContent.backIcon, composer, 196608, 30)
                }
            }
        }
        // Every composable branch ends here; only kind 6 returns earlier, with its list or null.
        return Unit
    }
}
