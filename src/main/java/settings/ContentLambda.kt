/*
 * Builds one of three composer-driven layouts from a single arity-three function object, and the
 * `kind` field chosen at construction picks which one. Kind 0 lays out a column of titled rows. It
 * uses `SettingsState.mode` and `isUnlocked`, a launcher built from `D_2(1)`, and a remembered
 * Boolean holder that controls a dialog. Kind 1 emits an optional back button plus a menu driven
 * by a `Y_2` flag. Every other kind emits a text field, an image area and a confirm dialog, and
 * the image area draws from the app's external pictures directory, a picked `Uri`, or a picker
 * placeholder. In every branch, `invoke` casts its positional arguments, may skip its body based
 * on the change flags in p3, and otherwise repeats the same open, set and close node sequence.
 * Remembered lambdas and holders persist in composer slots, which are compared by identity against
 * `T.l_2.a`.
 */
package settings

import A.E_2
import A.p_2
import Aa.i0_2
import H.W_2
import P1.D_2
import Q.E2_2
import Q.G1_2
import Q.H3_2
import Q.R1_2
import Q.z1_2
import T.S_2
import T.Y_2
import T.q_2
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.A0_2
import java.io.File
import graphics.M
import v2.w_2
import z.I_2
import z.N
import z.P_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Both constructors call `super(3)`, which declares arity three to match `Function3`. The stored
 * fields are untyped, so each branch of `invoke` recasts them itself. A field whose runtime type
 * does not fit the chosen kind fails only when `invoke` runs, with a `ClassCastException`.
 */
class ContentLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kind 0 and kind 1 each select their own branch in `invoke`. Any other value, such as 2 or a
     * negative number, falls to the else branch. The second constructor always sets 1.
     */
    val kind: Int
    /**
     * Kind 0 reads this as the `i0_2` result handler, kind 1 as `w6.e_2` (whose `c` flag hides the
     * back button), and the else branch as the `z6.f_2` form state. The following fields are
     * reinterpreted the same way. For example, `onAction` is a `Y1.q_2` controller in kind 0, a
     * `() -> Unit` in kind 1, and a `Y_2` dialog flag otherwise.
     */
    val state: Any?
    val item: Any?
    val callback: Any?
    val onClick: Any?
    val onAction: Any?
    val onDismiss: Any?

    constructor(
        state: Any?,
        item: Any?,
        callback: kotlin.jvm.internal.j?,
        onClick: Any?,
        onAction: Any?,
        onDismiss: kotlin.jvm.internal.j?,
        kind: Int
    ) : super(3) {
        // The assignments accept anything. Callers must pass values whose runtime types match the
        // casts made by the branch that `kind` selects.
        this.kind = kind
        this.state = state
        this.item = item
        this.callback = callback
        this.onClick = onClick
        this.onAction = onAction
        this.onDismiss = onDismiss
    }

    /**
     * Typed entry point for kind 1. Its parameter types match the casts that branch performs on
     * `state` (`w6.e_2`) and `callback` (`Y_2`). Each function-typed argument is cast to
     * `Lambda<*>?`, so null passes through. A function object that is not a
     * `kotlin.jvm.internal.Lambda` subclass throws `ClassCastException` here, during construction.
     */
    constructor(
        state: w6.e_2?,
        item: (() -> Unit)?,
        callback: Y_2?,
        onClick: (() -> Unit)?,
        onAction: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) : super(3) {
        // Kind is fixed at 1, so `invoke` later casts `item`, `onClick`, `onAction` and
        // `onDismiss` back to `() -> Unit` and calls them only through the menu and back button.
        this.kind = 1
        this.state = state
        this.item = item as Lambda<*>?
        this.callback = callback
        this.onClick = onClick as Lambda<*>?
        this.onAction = onAction as Lambda<*>?
        this.onDismiss = onDismiss as Lambda<*>?
    }

    /**
     * Arguments follow `Function3` order. p1 is the `I_2` padding value (kind 0 and else) or a
     * `P_2` scope (kind 1). p2 is the `q_2` composer. p3 is a boxed number carrying change flags,
     * read with `toInt()`. A wrong type in any position throws at the cast. Every path, including
     * the skip paths, ends at the final `return Unit`.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Branch choice depends only on `kind`. The arguments are not inspected until inside a
        // branch, so a mismatched pairing of kind and arguments fails at the first cast.
        when (kind) {
            0 -> {
                val paddingValues = p1 as I_2
                val composer = p2 as q_2
                val changed = (p3 as Number).toInt()
                // When bits `0xe` of `changed` are all clear, nothing has been recorded about
                // `paddingValues` yet. `composer.f(paddingValues)` then picks 4 (true) or 2
                // (false), and that value is ORed in. Example: `changed` 0 with `f` false gives
                // `dirty` 2. `changed` 18 has bit 2 set, so `dirty` stays 18 and `f` is not
                // called.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed
                // Mask `0x5b` keeps bits 0, 1, 3, 4 and 6. Only an exact result of 18 (binary
                // 10010) together with `composer.x()` returning true calls `composer.L()` and
                // emits nothing more. From the example above, `dirty` 2 masks to 2 and the body
                // runs. `dirty` 18 masks to 18 and the body is skipped when `x()` agrees.
                if ((dirty and 0x5b) == 18 && composer.x()) {
                    composer.L()
                } else {
                    // remembered dialog visibility
                    composer.Q(934908151)
                    // The slot read by `composer.G()` is compared by identity with `T.l_2.a`. Only
                    // on that match is `T.d_2.J(false, S_2.f)` called and the result stored with
                    // `composer.a0`. The flag therefore starts false and the same holder is
                    // returned on later passes.
                    var showDialogSlot = composer.G()
                    val empty = T.l_2.a
                    if (showDialogSlot === empty) {
                        showDialogSlot = T.d_2.J(false, S_2.f)
                        composer.a0(showDialogSlot)
                    }
                    val showDialog = showDialogSlot as Y_2
                    // Each `composer.Q(id)` in this file is followed by `composer.p(false)` on
                    // every path through it, and the ids differ per site. New remembered values
                    // should follow the same bracket so that slot reads keep lining up between
                    // passes.
                    composer.p(false)
                    // This branch passes `D_2(1)` to the launcher builder. The else branch builds
                    // its picker launcher the same way but with `D_2(2)`.
                    val contract = D_2(1)
                    composer.Q(934914271)
                    val resultHandler = state as i0_2
                    // The `E_2(20, resultHandler)` lambda is rebuilt when `composer.f` reports
                    // that `resultHandler` changed or when the slot still holds `T.l_2.a`. A new
                    // handler is therefore never paired with a lambda that captured the old one.
                    val handlerChanged = composer.f(resultHandler)
                    var onResultSlot = composer.G()
                    if (handlerChanged || onResultSlot === empty) {
                        onResultSlot = E_2(20, resultHandler)
                        composer.a0(onResultSlot)
                    }
                    val onResult = onResultSlot as (Any?) -> Unit
                    composer.p(false)
                    // The launcher comes from the contract and the cached `onResult`. The only
                    // place it is used is the import row's click lambda `p_2(settingsState,
                    // launcher, controller, 8)`.
                    val launcher = com.bumptech.glide.e_2.A(contract, onResult, composer)
                    val modifier = f0.o_2.a
                    // `a_2.a` receives `layout.c_2.b`, the `p` colour from `R1_2.k(composer)` and
                    // shape `M.a`. `b_2.f` then applies the `paddingValues` from p1 to that result
                    // before the column is built on it.
                    val rootModifier = androidx.compose.foundation.layout.b_2.f(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.c_2.b,
                            R1_2.k(composer).p,
                            M.a
                        ), paddingValues
                    )
                    val verticalArrangement = z.k.c
                    val horizontalAlignment = f0.b_2.m
                    val columnPolicy = z.r_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    // The key is read from `composer.P` before `composer.U()` opens the node. It
                    // is compared with the slot value afterwards to decide whether the
                    // compound-hash setter runs.
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = f0.a_2.c(composer, rootModifier)
                    val nodeFactory = E0.j.b
                    // This sequence repeats for every container below. It calls `composer.U()`,
                    // then `composer.l(nodeFactory)` when `composer.O` is true or `composer.d0()`
                    // otherwise. It then sets the measure policy, local map and modifier through
                    // `T.d_2.Q`. Each node opened this way is closed later by exactly one
                    // `composer.p(true)`.
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = E0.j.g
                    T.d_2.Q(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = E0.j.f
                    T.d_2.Q(composer, columnLocals, setLocalMap)
                    val setCompoundHash = E0.j.j
                    // `A0_2.v` runs only on the `O` path or when the stored slot value differs
                    // from `columnKey`, so an unchanged key is not written again on each pass.
                    if (composer.O || composer.G() != columnKey) {
                        A0_2.v(columnKey, composer, columnKey, setCompoundHash)
                    }
                    val setModifier = E0.j.d
                    T.d_2.Q(composer, columnModifier, setModifier)
                    // Three gap sizes, 16f, 8f and 4f, are passed to `layout.c_2.c` between
                    // blocks. 20f is the horizontal inset given to `b_2.k` for section titles and
                    // to `b_2.h` for clickable rows.
                    val spacingLarge = 16f
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingLarge))
                    val sectionTitle = R3.a_2.P(2131886580, composer)
                    val horizontalPadding = 20f
                    // Section titles pass a modifier as the second argument, together with
                    // trailing ints 48, 0 and 65528. Plain labels in this file pass null with 0, 0
                    // and 65530. Those pairs change together, so keep them in step when adding or
                    // removing a modifier.
                    H3_2.b(
                        sectionTitle, androidx.compose.foundation.layout.b_2.k(modifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14), R1_2.k(composer).a,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, R1_2.m(composer).m, composer, 48, 0, 65528
                    )
                    val spacingMedium = 8f
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingMedium))
                    val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                    // `A.o_2(showDialog, 5)` is created only when the slot is empty and is not
                    // keyed on anything. `showDialog` itself is stored once and reused, so the
                    // captured holder stays the same object across passes.
                    composer.Q(1354114803)
                    var openDialogSlot = composer.G()
                    if (openDialogSlot === empty) {
                        openDialogSlot = A.o_2(showDialog, 5)
                        composer.a0(openDialogSlot)
                    }
                    val openDialog = openDialogSlot as () -> Unit
                    composer.p(false)
                    // `a_2.d` receives `fillMaxWidth`, false, null, `openDialog` and 7. This first
                    // row is the only place `openDialog` is wired in, so clicking it is what ties
                    // this row to the dialog flag.
                    val modeRowModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.a_2.d(fillMaxWidth, false, null, openDialog, 7), horizontalPadding, spacingLarge
                    )
                    val modePolicy = z.r_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val modeKey = composer.P
                    val modeLocals = composer.m()
                    val modeModifier = f0.a_2.c(composer, modeRowModifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    T.d_2.Q(composer, modePolicy, setMeasurePolicy)
                    T.d_2.Q(composer, modeLocals, setLocalMap)
                    if (composer.O || composer.G() != modeKey) {
                        A0_2.v(modeKey, composer, modeKey, setCompoundHash)
                    }
                    T.d_2.Q(composer, modeModifier, setModifier)
                    H3_2.b(
                        R3.a_2.P(2131886576, composer), null, R1_2.k(composer).q, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, R1_2.m(composer).j, composer, 0, 0, 65530
                    )
                    val spacingSmall = 4f
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingSmall))
                    // `item` must be a `SettingsState`. Its `mode` is read once here, and
                    // `isUnlocked` is read once further down, so each pass uses a single snapshot
                    // of both.
                    val settingsState = item as SettingsState
                    val mode = settingsState.mode
                    val modeLabel: String
                    // Mode 1 uses id 2131886579 and mode 2 uses 2131886577. Every other value,
                    // including 0 or negatives, falls to 2131886578. Each case brackets its call
                    // to `R3.a_2.P` in its own `Q` key, so a mode change between passes swaps one
                    // group for another.
                    if (mode != 1) {
                        if (mode != 2) {
                            composer.Q(1901841282)
                            modeLabel = R3.a_2.P(2131886578, composer)
                            composer.p(false)
                        } else {
                            composer.Q(1901838815)
                            modeLabel = R3.a_2.P(2131886577, composer)
                            composer.p(false)
                        }
                    } else {
                        composer.Q(1901836416)
                        modeLabel = R3.a_2.P(2131886579, composer)
                        composer.p(false)
                    }
                    H3_2.b(
                        modeLabel, null, R1_2.k(composer).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, R1_2.m(composer).k,
                        composer, 0, 0, 65530
                    )
                    // Closes the mode column node opened for the first row. That node holds the
                    // title text, the 4f gap and the mode label.
                    composer.p(true)
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingLarge))
                    H3_2.b(
                        R3.a_2.P(2131886581, composer),
                        androidx.compose.foundation.layout.b_2.k(modifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14), R1_2.k(composer).a,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, R1_2.m(composer).m, composer, 48, 0, 65528
                    )
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingMedium))
                    // Export slot keyed on three values. The infix `or` on `Boolean` does not
                    // short-circuit, so `composer.f` runs for `settingsState`, `exportHandler` and
                    // `controller` on every pass. Any change, or an empty slot, stores a new
                    // `p_2(settingsState, exportHandler, controller, 7)`.
                    composer.Q(1354161434)
                    val stateChanged = composer.f(settingsState)
                    val exportHandler = callback as C6.a_2
                    val exportChanged = stateChanged or composer.f(exportHandler)
                    val controller = onClick as Y1.q_2
                    val anyChanged = exportChanged or composer.f(controller)
                    var exportSlot = composer.G()
                    if (anyChanged || exportSlot === empty) {
                        exportSlot = p_2(settingsState, exportHandler, controller, 7)
                        composer.a0(exportSlot)
                    }
                    val onExport = exportSlot as () -> Unit
                    composer.p(false)
                    val exportRowModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.a_2.d(fillMaxWidth, false, null, onExport, 7), horizontalPadding, spacingLarge
                    )
                    val centerVertically = f0.b_2.k
                    val rowArrangement = z.k.a
                    // Rows are built through `N.a` with `rowArrangement`, `centerVertically` and
                    // 48, while columns use `z.r_2.a`. Each of the export and import rows holds an
                    // inner text column (modifier from `P_2.a()`), followed by the optional lock
                    // icon.
                    val exportRowPolicy = N.a(rowArrangement, centerVertically, composer, 48)
                    val exportRowKey = composer.P
                    val exportRowLocals = composer.m()
                    val exportRowMaterialized = f0.a_2.c(composer, exportRowModifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    T.d_2.Q(composer, exportRowPolicy, setMeasurePolicy)
                    T.d_2.Q(composer, exportRowLocals, setLocalMap)
                    if (composer.O || composer.G() != exportRowKey) {
                        A0_2.v(exportRowKey, composer, exportRowKey, setCompoundHash)
                    }
                    T.d_2.Q(composer, exportRowMaterialized, setModifier)
                    val exportTextModifier = P_2.a()
                    val exportTextPolicy = z.r_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val exportTextKey = composer.P
                    val exportTextLocals = composer.m()
                    val exportTextMaterialized = f0.a_2.c(composer, exportTextModifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    T.d_2.Q(composer, exportTextPolicy, setMeasurePolicy)
                    T.d_2.Q(composer, exportTextLocals, setLocalMap)
                    if (composer.O || composer.G() != exportTextKey) {
                        A0_2.v(exportTextKey, composer, exportTextKey, setCompoundHash)
                    }
                    T.d_2.Q(composer, exportTextMaterialized, setModifier)
                    H3_2.b(
                        R3.a_2.P(2131886573, composer), null, R1_2.k(composer).q, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, R1_2.m(composer).j, composer, 0, 0, 65530
                    )
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingSmall))
                    H3_2.b(
                        R3.a_2.P(2131886572, composer), null, R1_2.k(composer).s, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, R1_2.m(composer).k, composer, 0, 0, 65530
                    )
                    // Closes the inner export text column. The lock group that follows sits next
                    // to it inside the same row.
                    composer.p(true)
                    // lock icon while the option is unavailable
                    composer.Q(1901902136)
                    // Read once and reused for both lock groups, so the export and import rows
                    // always agree within a single pass.
                    val unlocked = settingsState.isUnlocked
                    // When `unlocked` is false, an 8f gap from `layout.c_2.n` is emitted, then a
                    // `z1_2.a` icon from `J2.a_2.y` sized 24f through `c_2.j` and tinted with
                    // colour `a`. When `unlocked` is true, the `Q`/`p` group is emitted with
                    // nothing inside it.
                    if (!unlocked) {
                        z.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(spacingMedium))
                        z1_2.a(
                            J2.a_2.y(composer), null, androidx.compose.foundation.layout.c_2.j(modifier, 24f), R1_2.k(composer).a,
                            composer, 440, 0
                        )
                    }
                    composer.p(false)
                    // Closes the export row node, so the import row below becomes its sibling
                    // inside the root column.
                    composer.p(true)
                    // The import click lambda uses variant 8 of `p_2` with the launcher in place
                    // of `exportHandler`. It is constructed directly on each pass rather than read
                    // from a slot.
                    val importRowModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.a_2.d(
                            fillMaxWidth, false,
                            null, p_2(settingsState, launcher, controller, 8), 7
                        ), horizontalPadding, spacingLarge
                    )
                    val importRowPolicy = N.a(rowArrangement, centerVertically, composer, 48)
                    val importRowKey = composer.P
                    val importRowLocals = composer.m()
                    val importRowMaterialized = f0.a_2.c(composer, importRowModifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    T.d_2.Q(composer, importRowPolicy, setMeasurePolicy)
                    T.d_2.Q(composer, importRowLocals, setLocalMap)
                    if (composer.O || composer.G() != importRowKey) {
                        A0_2.v(importRowKey, composer, importRowKey, setCompoundHash)
                    }
                    T.d_2.Q(composer, importRowMaterialized, setModifier)
                    val importTextModifier = P_2.a()
                    val importTextPolicy = z.r_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val importTextKey = composer.P
                    val importTextLocals = composer.m()
                    val importTextMaterialized = f0.a_2.c(composer, importTextModifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    T.d_2.Q(composer, importTextPolicy, setMeasurePolicy)
                    T.d_2.Q(composer, importTextLocals, setLocalMap)
                    if (composer.O || composer.G() != importTextKey) {
                        A0_2.v(importTextKey, composer, importTextKey, setCompoundHash)
                    }
                    T.d_2.Q(composer, importTextMaterialized, setModifier)
                    H3_2.b(
                        R3.a_2.P(2131886575, composer), null, R1_2.k(composer).q, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, R1_2.m(composer).j, composer, 0, 0, 65530
                    )
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingSmall))
                    H3_2.b(
                        R3.a_2.P(2131886574, composer), null, R1_2.k(composer).s, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, R1_2.m(composer).k, composer, 0, 0, 65530
                    )
                    // Closes the inner import text column, leaving the row open for the lock
                    // group.
                    composer.p(true)
                    composer.Q(1901954840)
                    if (!unlocked) {
                        z.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(spacingMedium))
                        z1_2.a(
                            J2.a_2.y(composer), null, androidx.compose.foundation.layout.c_2.j(modifier, 24f), R1_2.k(composer).a,
                            composer, 440, 0
                        )
                    }
                    composer.p(false)
                    // Closes the import row. The remaining content is a third section title and an
                    // action element.
                    composer.p(true)
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingLarge))
                    H3_2.b(
                        R3.a_2.P(2131886582, composer),
                        androidx.compose.foundation.layout.b_2.k(modifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14), R1_2.k(composer).a,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, R1_2.m(composer).m, composer, 48, 0, 65528
                    )
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingMedium))
                    val actionContent = b_2.c
                    composer.Q(1354281803)
                    // In this branch `onAction` holds a `Y1.q_2`. `Bb.a_2(26, actionController)`
                    // is rebuilt only when `composer.f` reports a change or the slot is empty.
                    val actionController = onAction as Y1.q_2
                    val actionChanged = composer.f(actionController)
                    var actionSlot = composer.G()
                    if (actionChanged || actionSlot === empty) {
                        actionSlot = Bb.a_2(26, actionController)
                        composer.a0(actionSlot)
                    }
                    val onActionClick = actionSlot as () -> Unit
                    composer.p(false)
                    // `G1_2.a` receives `actionContent` and a modifier made clickable with
                    // `onActionClick`. `b_2.i` then applies `spacingSmall` with 0.0f and flag 2 to
                    // that modifier.
                    G1_2.a(
                        actionContent,
                        androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.a_2.d(
                                modifier, false,
                                null, onActionClick, 7
                            ), spacingSmall, 0.0f, 2
                        ), null, 0.0f, 0.0f, composer, 6
                    )
                    // Closes the root column. The dialog below is therefore emitted after the
                    // column and outside of it.
                    composer.p(true)
                    // The dialog content is emitted only while the remembered holder reads true.
                    // Clicking the first row sets up that change through `openDialog`.
                    if (showDialog.value as Boolean) {
                        composer.Q(935113269)
                        // `A.o_2(showDialog, 6)` is created once in the same way as `openDialog`
                        // and captures the same holder.
                        var closeDialogSlot = composer.G()
                        if (closeDialogSlot === empty) {
                            closeDialogSlot = A.o_2(showDialog, 6)
                            composer.a0(closeDialogSlot)
                        }
                        val closeDialog = closeDialogSlot as () -> Unit
                        composer.p(false)
                        // Here `onDismiss` holds an `i0_2`. It is captured together with
                        // `showDialog` in `D.o_2(dialogHandler, 2, showDialog)`, wrapped by
                        // `b0.b_2.c` with key -1432331011, and handed to `d_2.c` with trailing int
                        // 54.
                        val dialogHandler = onDismiss as i0_2
                        com.bumptech.glide.d_2.c(closeDialog, b0.b_2.c(-1432331011, composer, D.o_2(dialogHandler, 2, showDialog)), composer, 54)
                    }
                }
            }
            1 -> {
                // In kind 1, p1 is cast to `P_2` so a wrong type fails early, but the scope is not
                // read afterwards.
                val scope = p1 as P_2
                val composer = p2 as q_2
                val changed = (p3 as Number).toInt()
                // There is no dirty step here because p1 is not compared. Mask `0x51` keeps bits
                // 0, 4 and 6. For example, `changed` 16 masks to 16 and the body is skipped when
                // `composer.x()` is true, while `changed` 17 masks to 17 and the body runs.
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(-702587778)
                    // The back button is emitted only when `w6.e_2.c` is false. It calls `item`
                    // through `R1_2.e`, with `backIcon` and flags 196608 and 30.
                    if (!(state as w6.e_2).c) {
                        val backIcon = w6.b_2.b
                        R1_2.e(item as () -> Unit, null, false, null, backIcon, composer, 196608, 30)
                    }
                    composer.p(false)
                    composer.Q(-702573205)
                    // The open and close lambdas, `t6.g_2(menuExpanded, 6)` and
                    // `t6.g_2(menuExpanded, 7)`, are each built only when their slot is empty.
                    // Both capture the `Y_2` passed as `callback`.
                    var openMenuSlot = composer.G()
                    val empty = T.l_2.a
                    val menuExpanded = callback as Y_2
                    if (openMenuSlot === empty) {
                        openMenuSlot = t6.g_2(menuExpanded, 6)
                        composer.a0(openMenuSlot)
                    }
                    val openMenu = openMenuSlot as () -> Unit
                    composer.p(false)
                    R1_2.e(openMenu, null, false, null, w6.b_2.c, composer, 196614, 30)
                    // `expanded` is read fresh on every pass, so the menu follows the holder's
                    // current value even though the lambdas are cached.
                    val expanded = menuExpanded.value as Boolean
                    composer.Q(-702564436)
                    var closeMenuSlot = composer.G()
                    if (closeMenuSlot === empty) {
                        closeMenuSlot = t6.g_2(menuExpanded, 7)
                        composer.a0(closeMenuSlot)
                    }
                    val closeMenu = closeMenuSlot as () -> Unit
                    composer.p(false)
                    // The three actions come from `onDismiss`, `onClick` and `onAction`. They are
                    // combined with `menuExpanded` in `G6.f_2`, wrapped by `b0.b_2.c` with key
                    // 167508414, and passed to `c_2.f` along with `expanded` and `closeMenu`.
                    val dismissAction = onDismiss as () -> Unit
                    val clickAction = onClick as () -> Unit
                    val otherAction = onAction as () -> Unit
                    com.bumptech.glide.c_2.f(
                        expanded, closeMenu,
                        b0.b_2.c(167508414, composer, G6.f_2(clickAction, otherAction, dismissAction, menuExpanded)), composer,
                        432
                    )
                }
            }
            else -> {
                val paddingValues = p1 as I_2
                val composer = p2 as q_2
                val changed = (p3 as Number).toInt()
                // Same dirty computation as kind 0. For example, `changed` 0 with
                // `composer.f(paddingValues)` true gives 4, which masks with `0x5b` to 0, so the
                // body runs.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.x()) {
                    composer.L()
                } else {
                    val modifier = f0.o_2.a
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.b
                    val background = R1_2.k(composer).p
                    val rectangleShape = M.a
                    // `a_2.a` is called with `fillMaxSize`, the background colour and the
                    // rectangle shape. `xc.a_2.M` then takes that result plus
                    // `xc.a_2.F(composer)`, `z.c_2.d` wraps it, and `b_2.f` applies
                    // `paddingValues`. `b_2.i` finally adds 20f with 0.0f and flag 2.
                    val rootModifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.layout.b_2.f(
                            z.c_2.d(
                                xc.a_2.M(
                                    androidx.compose.foundation.a_2.a(fillMaxSize, background, rectangleShape),
                                    xc.a_2.F(composer)
                                )
                            ), paddingValues
                        ), 20f, 0.0f, 2
                    )
                    val verticalArrangement = z.k.c
                    val columnPolicy = z.r_2.a(verticalArrangement, f0.b_2.m, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = f0.a_2.c(composer, rootModifier)
                    val nodeFactory = E0.j.b
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = E0.j.g
                    T.d_2.Q(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = E0.j.f
                    T.d_2.Q(composer, columnLocals, setLocalMap)
                    val setCompoundHash = E0.j.j
                    if (composer.O || composer.G() != columnKey) {
                        A0_2.v(columnKey, composer, columnKey, setCompoundHash)
                    }
                    val setModifier = E0.j.d
                    T.d_2.Q(composer, columnModifier, setModifier)
                    // `composer.k` returns the value for `AndroidCompositionLocals_androidKt.b`,
                    // cast to `Context`. It is used only to find the external pictures directory
                    // for a stored image.
                    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                    val spacingLarge = 16f
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingLarge))
                    H3_2.b(
                        R3.a_2.P(2131886219, composer), null, R1_2.k(composer).s, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, R1_2.m(composer).l, composer, 0, 0, 65530
                    )
                    val spacingMedium = 8f
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingMedium))
                    // From the form state this branch uses `a` as the field text, `b` as a stored
                    // image file name (non-null, since `.length` is read), and `c` as an optional
                    // picked `Uri`.
                    val formState = state as z6.f_2
                    val text = formState.a
                    composer.Q(1998879529)
                    val textCallback = item as t6.j
                    val textCallbackChanged = composer.f(textCallback)
                    var onTextChangeSlot = composer.G()
                    val empty = T.l_2.a
                    // `j0.j(27, textCallback)` is rebuilt when `textCallback` changes or the slot
                    // is empty, so edits always reach the current callback.
                    if (textCallbackChanged || onTextChangeSlot === empty) {
                        onTextChangeSlot = j0.j(27, textCallback)
                        composer.a0(onTextChangeSlot)
                    }
                    val onTextChange = onTextChangeSlot as (Any?) -> Unit
                    composer.p(false)
                    // `E2_2.b` receives the current text and the cached change lambda, along with
                    // `layout.c_2.a`, `z6.c_2.f` and `W_2(1, 122)`. Its three trailing ints are
                    // 12583296, 805502976 and 7831416.
                    E2_2.b(
                        text, onTextChange, androidx.compose.foundation.layout.c_2.a, false, null, z6.c_2.f, null,
                        W_2(1, 122), null, 0, 5, null, null, composer, 12583296, 805502976, 7831416
                    )
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingLarge))
                    H3_2.b(
                        R3.a_2.P(2131886215, composer), null, R1_2.k(composer).s, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, R1_2.m(composer).l, composer, 0, 0, 65530
                    )
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingMedium))
                    // The image source is chosen in this order: a non-empty `b` wins, then a
                    // non-null `c`, and otherwise the picker placeholder. For example, name ""
                    // with a null uri shows the picker. A non-empty name together with a set uri
                    // shows the stored file and ignores the uri.
                    val imageName = formState.b
                    val nameLength = imageName.length
                    val bottomCenter = f0.b_2.c
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val topStart = f0.b_2.a
                    // `onClick` holds a `z6.e_2`. Both image cases pass it to `R1_2.c`, and they
                    // differ only in `z6.c_2.g` versus `z6.c_2.h`.
                    val removeImage = onClick as z6.e_2
                    if (nameLength > 0) {
                        // image already stored in the app's pictures folder
                        composer.Q(1836770096)
                        val boxPolicy = z.o_2.e(topStart, false)
                        val boxKey = composer.P
                        val boxLocals = composer.m()
                        val boxModifier = f0.a_2.c(composer, modifier)
                        composer.U()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.d0()
                        }
                        T.d_2.Q(composer, boxPolicy, setMeasurePolicy)
                        T.d_2.Q(composer, boxLocals, setLocalMap)
                        if (composer.O || composer.G() != boxKey) {
                            A0_2.v(boxKey, composer, boxKey, setCompoundHash)
                        }
                        T.d_2.Q(composer, boxModifier, setModifier)
                        // The `Uri` is built with `Uri.fromFile` on `File(picturesDir,
                        // imageName)`, so `b` is treated as a name relative to the app's
                        // `Environment.DIRECTORY_PICTURES` external files directory.
                        val picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        w_2.b(
                            Uri.fromFile(File(picturesDir, imageName)),
                            androidx.compose.foundation.a_2.a(
                                w0.c_2.s(
                                    androidx.compose.foundation.layout.c_2.j(modifier, 156f), R1_2.l(composer).d
                                ), R1_2.k(composer).I, rectangleShape
                            ), composer
                        )
                        // `boxScope.a` places the `R1_2.c` element at `bottomCenter` over the 156f
                        // image.
                        R1_2.c(
                            removeImage, boxScope.a(modifier, bottomCenter), false, null,
                            R1_2.j(R1_2.k(composer).p, R1_2.k(composer).a, composer), z6.c_2.g, composer,
                            1572864
                        )
                        // Closes the box node, then ends the group keyed 1836770096.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        // Reached only when the stored name is empty. The `Uri` in `formState.c`
                        // is handed straight to `w_2.b`, with the same 156f size and shape as the
                        // stored-file case.
                        val imageUri = formState.c
                        if (imageUri != null) {
                            // freshly picked image
                            composer.Q(1837982072)
                            val boxPolicy = z.o_2.e(topStart, false)
                            val boxKey = composer.P
                            val boxLocals = composer.m()
                            val boxModifier = f0.a_2.c(composer, modifier)
                            composer.U()
                            if (composer.O) {
                                composer.l(nodeFactory)
                            } else {
                                composer.d0()
                            }
                            T.d_2.Q(composer, boxPolicy, setMeasurePolicy)
                            T.d_2.Q(composer, boxLocals, setLocalMap)
                            if (composer.O || composer.G() != boxKey) {
                                A0_2.v(boxKey, composer, boxKey, setCompoundHash)
                            }
                            T.d_2.Q(composer, boxModifier, setModifier)
                            w_2.b(
                                imageUri,
                                androidx.compose.foundation.a_2.a(
                                    w0.c_2.s(
                                        androidx.compose.foundation.layout.c_2.j(modifier, 156f), R1_2.l(composer).d
                                    ), R1_2.k(composer).I, rectangleShape
                                ), composer
                            )
                            R1_2.c(
                                removeImage, boxScope.a(modifier, bottomCenter), false, null,
                                R1_2.j(R1_2.k(composer).p, R1_2.k(composer).a, composer), z6.c_2.h,
                                composer, 1572864
                            )
                            // Closes the box for the picked image, then ends the group keyed
                            // 1837982072.
                            composer.p(true)
                            composer.p(false)
                        } else {
                            // placeholder that opens the image picker
                            composer.Q(1839145161)
                            // `D_2(2)` is passed to the same launcher builder that kind 0 uses
                            // with `D_2(1)`.
                            val contract = D_2(2)
                            composer.Q(1998994256)
                            val pickCallback = callback as t6.j
                            val pickCallbackChanged = composer.f(pickCallback)
                            var onPickedSlot = composer.G()
                            // `j0.j(28, pickCallback)` is keyed on `pickCallback` through
                            // `composer.f`, mirroring the text callback but with variant 28.
                            if (pickCallbackChanged || onPickedSlot === empty) {
                                onPickedSlot = j0.j(28, pickCallback)
                                composer.a0(onPickedSlot)
                            }
                            val onPicked = onPickedSlot as (Any?) -> Unit
                            composer.p(false)
                            val launcher = com.bumptech.glide.e_2.A(contract, onPicked, composer)
                            // The placeholder is sized 156f and passed through `e_2.n` with 1f,
                            // colour `A` and shape `c`, then through `w0.c_2.s` with shape `c`. It
                            // is made clickable with `t6.d_2(launcher, 3)`, which is the only
                            // place this launcher is referenced.
                            val pickerModifier = androidx.compose.foundation.a_2.d(
                                w0.c_2.s(
                                    com.bumptech.glide.e_2.n(
                                        androidx.compose.foundation.layout.c_2.j(modifier, 156f),
                                        1f, R1_2.k(composer).A, R1_2.l(composer).c
                                    ), R1_2.l(composer).c
                                ), false, null,
                                t6.d_2(launcher, 3), 7
                            )
                            // The outer box uses alignment `f0.b_2.e`. It holds a column built
                            // with `f0.b_2.n` and flag 48, which stacks the `z1_2.b` icon, an 8f
                            // gap and the text for id 2131886122.
                            val pickerBoxPolicy = z.o_2.e(f0.b_2.e, false)
                            val pickerBoxKey = composer.P
                            val pickerBoxLocals = composer.m()
                            val pickerBoxModifier = f0.a_2.c(composer, pickerModifier)
                            composer.U()
                            if (composer.O) {
                                composer.l(nodeFactory)
                            } else {
                                composer.d0()
                            }
                            T.d_2.Q(composer, pickerBoxPolicy, setMeasurePolicy)
                            T.d_2.Q(composer, pickerBoxLocals, setLocalMap)
                            if (composer.O || composer.G() != pickerBoxKey) {
                                A0_2.v(pickerBoxKey, composer, pickerBoxKey, setCompoundHash)
                            }
                            T.d_2.Q(composer, pickerBoxModifier, setModifier)
                            val placeholderPolicy = z.r_2.a(verticalArrangement, f0.b_2.n, composer, 48)
                            val placeholderKey = composer.P
                            val placeholderLocals = composer.m()
                            val placeholderModifier = f0.a_2.c(composer, modifier)
                            composer.U()
                            if (composer.O) {
                                composer.l(nodeFactory)
                            } else {
                                composer.d0()
                            }
                            T.d_2.Q(composer, placeholderPolicy, setMeasurePolicy)
                            T.d_2.Q(composer, placeholderLocals, setLocalMap)
                            if (composer.O || composer.G() != placeholderKey) {
                                A0_2.v(placeholderKey, composer, placeholderKey, setCompoundHash)
                            }
                            T.d_2.Q(composer, placeholderModifier, setModifier)
                            z1_2.b(
                                com.google.android.gms.internal.play_billing.E_2.v(), null, null, R1_2.k(composer).a,
                                composer, 48, 4
                            )
                            z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacingMedium))
                            H3_2.b(
                                R3.a_2.P(2131886122, composer), null, R1_2.k(composer).a, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, R1_2.m(composer).m, composer, 0, 0, 65530
                            )
                            // Two node closes end the placeholder column and the picker box. The
                            // `p(false)` that follows ends the group keyed 1839145161.
                            composer.p(true)
                            composer.p(true)
                            composer.p(false)
                        }
                    }
                    // A 48f gap is emitted last in the column, then `composer.p(true)` closes the
                    // root column node.
                    z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 48f))
                    composer.p(true)
                    // In this branch `onAction` holds the `Y_2` confirm flag, and the dialog is
                    // emitted only while it reads true, outside the closed column.
                    val showConfirmDialog = onAction as Y_2
                    if (showConfirmDialog.value as Boolean) {
                        composer.Q(-2067862740)
                        var dismissSlot = composer.G()
                        // `t6.g_2(showConfirmDialog, 10)` is built once when the slot is empty,
                        // because the captured holder arrives through a field that is fixed at
                        // construction.
                        if (dismissSlot === empty) {
                            dismissSlot = t6.g_2(showConfirmDialog, 10)
                            composer.a0(dismissSlot)
                        }
                        val dismissDialog = dismissSlot as () -> Unit
                        composer.p(false)
                        // `onDismiss` holds a `z6.e_2`, which is captured with the flag in
                        // `v.h_2(confirmHandler, 4, showConfirmDialog)`.
                        // `L6.f_2(showConfirmDialog, 16)` forms the second block, and `ab.d_2.a`
                        // receives both along with `z6.c_2.k` and the ints 3510 and 16.
                        val confirmHandler = onDismiss as z6.e_2
                        ab.d_2.a(
                            dismissDialog, b0.b_2.c(58755085, composer, v.h_2(confirmHandler, 4, showConfirmDialog)),
                            b0.b_2.c(-335648754, composer, L6.f_2(showConfirmDialog, 16)), z6.c_2.k, null, composer, 3510, 16
                        )
                    }
                }
            }
        }
        // All three branches and their skip paths fall through to here. Output happens only
        // through composer calls, and the return value carries no data.
        return Unit
    }
}
