/*
 * Item-content lambda for a lazy list that shows the category at each index through
 * UiHelpers.TextActionButton. Variant 0 expects app.goal UiCategory items and builds click
 * handlers as DispatchLambda code 15; any other variant expects app.goal2 UiCategory items and
 * uses code 17. Each handler captures onClick, the category and the expanded state.
 */
package app.goal

import T.Y_2
import T.q_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.a_2
import app.common.UiHelpers
import app.goal2.UiCategory as UiCategory2
import app.cyvifen.lambda.DispatchLambda
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class LazyItemsLambda(
    val items: List<*>,
    val onClick: Function1<*, *>,
    val expanded: Y_2,
    val variant: Int
) : Lambda<Unit>(4), Function4<a_2, Int, q_2, Int, Unit> {
    override fun invoke(itemScope: a_2, index: Int, composer: q_2, changed: Int) {
        when (variant) {
            0 -> {
                // Fold the item scope and index change state into the dirty flags
                var drs = changed
                // Worked example: with changed 0, composer.f(itemScope) true and composer.d(index)
                // false, drs becomes 4 or 16 = 20; 20 and 0x93 is 16, not 146, so the item is
                // drawn.
                if ((changed and 6) == 0) {
                    val r = if (composer.f(itemScope)) 4 else 2
                    drs = r or changed
                }
                if ((changed and 0x30) == 0) {
                    drs = drs or (if (composer.d(index)) 32 else 16)
                }
                // 146 is 0x92, so the skip path needs bits 1, 4 and 7 set and bit 0 clear within
                // the 0x93 mask, and composer.x() must also return true.
                if ((drs and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    // The index must lie within items and the element must have this variant's
                    // UiCategory type, or the lookup or cast throws.
                    val cat = items[index] as UiCategory
                    composer.Q(110727170)
                    val name = cat.name
                    val mod: FillElement = c_2.a
                    composer.Q(973408506)
                    val inputsChanged = composer.f(onClick) or composer.f(cat)
                    var remembered = composer.G()
                    // The value from composer.G() is reused unless composer.f returns true for
                    // onClick or the category, or that value is identical to T.l_2.a; in those
                    // cases a new DispatchLambda is built and stored through composer.a0.
                    if (inputsChanged || remembered === T.l_2.a) {
                        remembered = DispatchLambda(onClick, cat, expanded, 15)
                        composer.a0(remembered)
                    }
                    val onItemClick = remembered as Function0<Unit>
                    composer.p(false)
                    UiHelpers.TextActionButton(name, mod, onItemClick, composer, 48)
                    composer.p(false)
                }
            }
            else -> {
                // Fold the item scope and index change state into the dirty flags
                var drs = changed
                if ((changed and 6) == 0) {
                    val r = if (composer.f(itemScope)) 4 else 2
                    drs = r or changed
                }
                if ((changed and 0x30) == 0) {
                    drs = drs or (if (composer.d(index)) 32 else 16)
                }
                if ((drs and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    val cat = items[index] as UiCategory2
                    composer.Q(1213241346)
                    val name = cat.name
                    val mod: FillElement = c_2.a
                    composer.Q(-515047174)
                    val inputsChanged = composer.f(onClick) or composer.f(cat)
                    var remembered = composer.G()
                    if (inputsChanged || remembered === T.l_2.a) {
                        remembered = DispatchLambda(onClick, cat, expanded, 17)
                        composer.a0(remembered)
                    }
                    val onItemClick = remembered as Function0<Unit>
                    composer.p(false)
                    UiHelpers.TextActionButton(name, mod, onItemClick, composer, 48)
                    composer.p(false)
                }
            }
        }
    }
}
