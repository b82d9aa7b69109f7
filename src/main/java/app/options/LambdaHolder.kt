/*
 * Provides a single three-argument composable body whose content depends on kind. The kinds cover
 * a selection screen, two choice-list screens, a two-row menu, a name-and-description form, three
 * top-bar action sets with an overflow menu, a clickable add row and two sheets. Each branch reads
 * p2 as the composer and p3 as its change flags, and the screen-style branches also read p1 as
 * padding. The first, second and third slots carry each kind's state and callbacks, and the
 * secondary constructors put them where that branch casts them. Click and edit handlers live in
 * the composer's remembered slots and are rebuilt only when their inputs change or the slot is
 * still empty.
 */
package app.options

import alert.AlertState
import buttons.BottomButtons
import choices.ChoiceList
import com.google.android.gms.internal.measurement.A0_2
import common.InvokeAction
import common.ItemSelectAction
import composable.LambdaFactory
import dialog.DialogState
import dialog.MenuStateAction
import entries.EntryState
import form.FormBackAction
import form.FormLabels
import form.FormState
import form.TextChangeAction
import graphics.Colors
import graphics.Shapes
import graphics.SolidBrush
import header.HeaderIcons
import icons.OutlinedIcons
import input.KeyboardConfig
import input.SheetContent
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.ColumnContentScope
import layout.ColumnPolicies
import layout.InsetValues
import layout.LayoutHelpers
import layout.RowPolicies
import material.ColorPalette
import material.ColorPaletteLocal
import material.IconButtons
import material.IconViews
import material.InputFields
import material.Texts
import material.TypeScale
import material.TypeScaleLocal
import menu.MenuRows
import nav.NavAction
import navigation.NavHandle
import node.NodeOps
import painters.Painters
import paths.PathCommands
import picks.PickList
import res.ResourceLookup
import rows.ChoiceRows
import runtime.ComposerDefaults
import runtime.MutableValue
import runtime.NodeUpdater
import runtime.SlotComposer
import screen.ScreenNavigator
import scroll.NavigateBackAction
import scroll.Scrolling
import sheet.SheetAction
import sheets.SheetLayouts
import titles.ScreenTitles
import toolbar.ToolbarIcons
import topbar.MenuContent
import topbar.TopBarIcons
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import vector.VectorBuilder
import vector.VectorDefaults

/**
 * The primary constructor stores the three payload slots and kind unchanged, and invoke dispatches
 * on kind; any value other than 0 through 9 falls through to the last branch. Lambda(3) declares
 * arity three, which matches Function3. The slots are public JVM fields typed Any?, so nothing is
 * checked until invoke casts them, and a mismatched object throws ClassCastException at that
 * point.
 */
class LambdaHolder(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 1 layout: first holds the ChoiceList, second the continue callback and third the
     * per-choice select callback, which is the order branch 1 casts them in.
     */
    constructor(choices: ChoiceList, onContinue: Function0<*>, onSelect: Function1<*, *>) :
        this(choices, onContinue, onSelect, 1)

    /**
     * Kind 2 uses the same slot layout as kind 1, but first is a PickList, which branch 2 casts it
     * to.
     */
    constructor(picks: PickList, onContinue: Function0<*>, onSelect: Function1<*, *>) :
        this(picks, onContinue, onSelect, 2)

    /**
     * Accepts the Function1 before second and swaps the two back, so the primary receives (first,
     * second, third, kind) with kind taken exactly as given.
     */
    constructor(first: Any?, third: Function1<*, *>, second: Any?, kind: Int) :
        this(first, second, third, kind)

    /**
     * Kind 5: the arguments are reordered so that first is menuExpanded, second is menuActionState
     * and third is onBack, matching branch 5's casts. Changing this order would make branch 5 read
     * the Boolean and build the back action from the wrong objects.
     */
    constructor(onBack: Function0<*>, menuExpanded: MutableValue, menuActionState: MutableValue) :
        this(menuExpanded, menuActionState, onBack, 5)

    /**
     * Kind 3: first and second are the two row callbacks, and third is the sheet-visibility state
     * shared by both rows' SheetAction instances.
     */
    constructor(onFirst: Function0<*>, onSecond: Function0<*>, sheetVisible: MutableValue) :
        this(onFirst, onSecond, sheetVisible, 3)

    /**
     * p1 is padding for kinds 0, 1, 2 and 4 and is ignored elsewhere. p2 must be a SlotComposer
     * and p3 a Number carrying the change flags, or a cast throws. Every branch returns Unit
     * whether it skips or emits.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // modifierRoot begins every modifier chain built below. empty is the sentinel a remembered
        // slot returns before anything has been stored, and each cached action is compared against
        // it by identity.
        val modifierRoot = BaseModifier.instance
        val empty = ComposerDefaults.empty
        // Dispatch uses kind alone, so the types each branch casts first, second and third to must
        // match what the chosen constructor stored for that kind.
        when (kind) {
            0 -> {
                val padding = p1 as InsetValues
                val composer = p2 as SlotComposer
                // If the 0xe bits of flags are clear, the padding's state is unknown, so
                // composer.changed(padding) decides and ORs in 4 or 2. Masking with 0x5b must then
                // yield exactly 18. Example: flags 16 with equal padding becomes 18 and may skip;
                // with new padding it becomes 20, and 20 and 0x5b is 16, so the body runs.
                val flags = (p3 as Number).toInt()
                // Recomposition is skipped when the padding did not change.
                if (((if ((flags and 0xe) == 0) flags or (if (composer.changed(padding)) 4 else 2) else flags) and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds the outer column from the p1 padding applied to modifierRoot, chained
                    // with c_2.b. This node holds the scrolling body and, after it, the continue
                    // button.
                    val outer = androidx.compose.foundation.layout.b_2.f(modifierRoot, padding)
                        .then(androidx.compose.foundation.layout.c_2.b)
                    val arrangement = Arrangements.top
                    val alignment = Alignments.start
                    // The inner column reuses this top arrangement and start alignment, so both
                    // columns stack their children from the top-start corner.
                    val outerPolicy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
                    val outerHash = composer.compoundKeyHash
                    val outerLocals = composer.currentLocalMap()
                    val outerModifier = ModifierMaterializer.materialize(composer, outer)
                    val factory = NodeOps.factory
                    // Node emission follows a fixed order: start the reusable node, create it on
                    // first insertion or reuse the existing one, then set the policy, local map,
                    // key hash and modifier. The matching endGroup(true) at the end of the branch
                    // closes this node.
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setPolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, outerPolicy, setPolicy)
                    val setLocals = NodeOps.setLocalMap
                    NodeUpdater.set(composer, outerLocals, setLocals)
                    val setHash = NodeOps.setCompositeKeyHash
                    // The key hash is pushed only on insertion or when the remembered value
                    // differs from it, so passes where it is unchanged skip this write.
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        A0_2.v(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, outerModifier, setModifier)
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    // The inner body scrolls vertically using the state from
                    // Scrolling.rememberScroll, which is requested on every pass at this same
                    // position.
                    val scrolled = Scrolling.verticalScroll(fillWidth, Scrolling.rememberScroll(composer))
                    val largeGap = 20f
                    // The scrolled modifier is passed through b_2.i with 20f, then given weight
                    // 1.0f inside the outer column. The button emitted after this column is
                    // therefore not part of the scrolling content.
                    val inner = ColumnContentScope.weight(androidx.compose.foundation.layout.b_2.i(scrolled, largeGap, 0.0f, 2), 1.0f)
                    val innerPolicy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
                    val innerHash = composer.compoundKeyHash
                    val innerLocals = composer.currentLocalMap()
                    val innerModifier = ModifierMaterializer.materialize(composer, inner)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    NodeUpdater.set(composer, innerPolicy, setPolicy)
                    NodeUpdater.set(composer, innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerHash) {
                        A0_2.v(innerHash, composer, innerHash, setHash)
                    }
                    NodeUpdater.set(composer, innerModifier, setModifier)
                    val gap = 16f
                    // Header sequence: a 16f spacer, the title string, a 20f spacer, then a
                    // description text in the palette's muted color and description style,
                    // followed by a 24f gap before the list.
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, gap))
                    ScreenTitles.title(ResourceLookup.string(2131886419, composer), fillWidth, composer, 48)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, largeGap))
                    // The palette and type scale are read through composer.consume on each pass,
                    // so a change to either local is picked up the next time this body runs.
                    Texts.text(ResourceLookup.string(2131886413, composer), fillWidth, (composer.consume(ColorPaletteLocal.local) as ColorPalette).mutedTextColor, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, (composer.consume(TypeScaleLocal.local) as TypeScale).descriptionStyle, composer, 48, 0, 65528)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, 24f))
                    // One replace group wraps the whole item loop, and each item opens a nested
                    // group, so every item's remembered select action occupies its own slot in
                    // list order.
                    composer.startReplaceGroup(1022707180)
                    val selection = first as SelectionState
                    for (item in selection.items) {
                        val label = item.label
                        val rowWidth = androidx.compose.foundation.layout.c_2.a
                        // Every startReplaceGroup here is closed by endGroup(false) before the row
                        // is emitted. Keeping these balanced is required for the remembered slot
                        // to line up with the same item on the next pass.
                        composer.startReplaceGroup(1984327120)
                        // The select action is rebuilt when either the callback in third or the
                        // item itself changed. Using the non-short-circuit or means both changed
                        // calls run on every pass, even when the first already returned true.
                        val invalid = composer.changed(third) or composer.changed(item)
                        var select = composer.rememberedValue()
                        if (invalid || select === empty) {
                            // ItemSelectAction captures the callback, the tag 4 and this item; the
                            // other lists pass tags 9 and 12 in the same position.
                            select = ItemSelectAction(third, 4, item)
                            composer.updateRememberedValue(select)
                        }
                        // The cast relies on the cached ItemSelectAction being a zero-argument
                        // function; any other stored value would throw here.
                        val onItemClick = select as () -> Unit
                        composer.endGroup(false)
                        // Each row receives its label, the width modifier, the item's selected
                        // flag and the cached click action, followed by an 8f gap, so a list of n
                        // items adds n gaps and an empty list adds none.
                        com.bumptech.glide.d_2.b(label, rowWidth, item.selected, onItemClick, composer, 48)
                        LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, 8f))
                    }
                    // Closes the list group. A 16f spacer then ends the scrolled content.
                    composer.endGroup(false)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, gap))
                    // endGroup(true) closes the inner column node, so the continue button below is
                    // emitted directly into the outer column.
                    composer.endGroup(true)
                    val buttonWidth = androidx.compose.foundation.layout.c_2.a
                    // The continue action is cached on onContinue alone. selection.canContinue is
                    // read fresh on every pass and handed to the button separately, so the button
                    // follows the latest selection even while the action is reused.
                    composer.startReplaceGroup(2085617740)
                    val onContinue = second as () -> Unit
                    val continueChanged = composer.changed(onContinue)
                    var continueAction = composer.rememberedValue()
                    if (continueChanged || continueAction === empty) {
                        continueAction = InvokeAction(3, onContinue)
                        composer.updateRememberedValue(continueAction)
                    }
                    val onButtonClick = continueAction as () -> Unit
                    composer.endGroup(false)
                    // InvokeAction with tag 3 wraps onContinue for the button; the other screens
                    // use ContinueAction instead.
                    BottomButtons.primaryButton(6, composer, buttonWidth, onButtonClick, selection.canContinue)
                    // Closes the outer column node opened at the start of this branch.
                    composer.endGroup(true)
                }
                return Unit
            }
            // Mirrors branch 0 for a ChoiceList, with these differences: no description text, a
            // 32f gap after the title, rows drawn with ChoiceRows.choiceRow, tag 9 on each select
            // action, and ContinueAction instead of InvokeAction.
            1 -> {
                val padding = p1 as InsetValues
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                // Same skip test as branch 0: once the padding is reported changed, the flags gain
                // 4, and after masking with 0x5b they can never equal 18.
                if (((if ((flags and 0xe) == 0) flags or (if (composer.changed(padding)) 4 else 2) else flags) and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val outer = androidx.compose.foundation.layout.b_2.f(modifierRoot, padding)
                        .then(androidx.compose.foundation.layout.c_2.b)
                    val arrangement = Arrangements.top
                    val alignment = Alignments.start
                    val outerPolicy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
                    val outerHash = composer.compoundKeyHash
                    val outerLocals = composer.currentLocalMap()
                    val outerModifier = ModifierMaterializer.materialize(composer, outer)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setPolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, outerPolicy, setPolicy)
                    val setLocals = NodeOps.setLocalMap
                    NodeUpdater.set(composer, outerLocals, setLocals)
                    val setHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        A0_2.v(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, outerModifier, setModifier)
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    // Weighted scrolling body, built inline with the same 20f and weight 1.0f as
                    // branch 0.
                    val inner = ColumnContentScope.weight(androidx.compose.foundation.layout.b_2.i(Scrolling.verticalScroll(fillWidth, Scrolling.rememberScroll(composer)), 20f, 0.0f,
                        2), 1.0f)
                    val innerPolicy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
                    val innerHash = composer.compoundKeyHash
                    val innerLocals = composer.currentLocalMap()
                    val innerModifier = ModifierMaterializer.materialize(composer, inner)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    NodeUpdater.set(composer, innerPolicy, setPolicy)
                    NodeUpdater.set(composer, innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerHash) {
                        A0_2.v(innerHash, composer, innerHash, setHash)
                    }
                    NodeUpdater.set(composer, innerModifier, setModifier)
                    val gap = 16f
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, gap))
                    ScreenTitles.title(ResourceLookup.string(2131886425, composer), fillWidth, composer, 48)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, 32f))
                    // The list group and the per-choice groups below follow the same balanced
                    // open-close pattern as branch 0.
                    composer.startReplaceGroup(1148179729)
                    val choices = first as ChoiceList
                    for (choice in choices.items) {
                        val label = choice.label
                        val rowWidth = androidx.compose.foundation.layout.c_2.a
                        composer.startReplaceGroup(1077688914)
                        // The select action is rebuilt when the callback in third or the choice
                        // changes; both changed calls always run.
                        val invalid = composer.changed(third) or composer.changed(choice)
                        var select = composer.rememberedValue()
                        if (invalid || select === empty) {
                            select = ItemSelectAction(third, 9, choice)
                            composer.updateRememberedValue(select)
                        }
                        val onChoiceClick = select as () -> Unit
                        composer.endGroup(false)
                        // Each choice row gets its label, its selected flag and the cached click
                        // action, followed by an 8f spacer.
                        ChoiceRows.choiceRow(label, rowWidth, choice.selected, onChoiceClick, composer, 48)
                        LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, 8f))
                    }
                    composer.endGroup(false)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, gap))
                    composer.endGroup(true)
                    val buttonWidth = androidx.compose.foundation.layout.c_2.a
                    composer.startReplaceGroup(1746653902)
                    val onContinue = second as () -> Unit
                    val continueChanged = composer.changed(onContinue)
                    var continueAction = composer.rememberedValue()
                    if (continueChanged || continueAction === empty) {
                        // ContinueAction with tag 1 wraps onContinue; branch 2 passes tag 3 to the
                        // same class.
                        continueAction = ContinueAction(1, onContinue)
                        composer.updateRememberedValue(continueAction)
                    }
                    val onButtonClick = continueAction as () -> Unit
                    composer.endGroup(false)
                    // choices.canContinue is read on every pass, so the button reflects the
                    // current list state even when the cached action is reused.
                    BottomButtons.primaryButton(6, composer, buttonWidth, onButtonClick, choices.canContinue)
                    composer.endGroup(true)
                }
                return Unit
            }
            // Same layout as branch 1 for a PickList; only the title string, the group keys and
            // the tags differ (12 for each pick, 3 for continue).
            2 -> {
                val padding = p1 as InsetValues
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if (((if ((flags and 0xe) == 0) flags or (if (composer.changed(padding)) 4 else 2) else flags) and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val outer = androidx.compose.foundation.layout.b_2.f(modifierRoot, padding)
                        .then(androidx.compose.foundation.layout.c_2.b)
                    val arrangement = Arrangements.top
                    val alignment = Alignments.start
                    val outerPolicy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
                    val outerHash = composer.compoundKeyHash
                    val outerLocals = composer.currentLocalMap()
                    val outerModifier = ModifierMaterializer.materialize(composer, outer)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setPolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, outerPolicy, setPolicy)
                    val setLocals = NodeOps.setLocalMap
                    NodeUpdater.set(composer, outerLocals, setLocals)
                    val setHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        A0_2.v(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, outerModifier, setModifier)
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    val inner = ColumnContentScope.weight(androidx.compose.foundation.layout.b_2.i(Scrolling.verticalScroll(fillWidth, Scrolling.rememberScroll(composer)), 20f, 0.0f,
                        2), 1.0f)
                    val innerPolicy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
                    val innerHash = composer.compoundKeyHash
                    val innerLocals = composer.currentLocalMap()
                    val innerModifier = ModifierMaterializer.materialize(composer, inner)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    NodeUpdater.set(composer, innerPolicy, setPolicy)
                    NodeUpdater.set(composer, innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerHash) {
                        A0_2.v(innerHash, composer, innerHash, setHash)
                    }
                    NodeUpdater.set(composer, innerModifier, setModifier)
                    val gap = 16f
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, gap))
                    ScreenTitles.title(ResourceLookup.string(2131886429, composer), fillWidth, composer, 48)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, 32f))
                    composer.startReplaceGroup(1684940815)
                    // first must be a PickList here, as the kind 2 constructor stores it; a
                    // ChoiceList would fail this cast.
                    val picks = first as PickList
                    for (pick in picks.items) {
                        val label = pick.label
                        val rowWidth = androidx.compose.foundation.layout.c_2.a
                        composer.startReplaceGroup(-1808625584)
                        val invalid = composer.changed(third) or composer.changed(pick)
                        var select = composer.rememberedValue()
                        if (invalid || select === empty) {
                            // Tag 12 distinguishes the pick select action from tags 4 and 9 used
                            // by the other lists.
                            select = ItemSelectAction(third, 12, pick)
                            composer.updateRememberedValue(select)
                        }
                        val onPickClick = select as () -> Unit
                        composer.endGroup(false)
                        ChoiceRows.choiceRow(label, rowWidth, pick.selected, onPickClick, composer, 48)
                        LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, 8f))
                    }
                    composer.endGroup(false)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, gap))
                    composer.endGroup(true)
                    val buttonWidth = androidx.compose.foundation.layout.c_2.a
                    composer.startReplaceGroup(175481548)
                    val onContinue = second as () -> Unit
                    val continueChanged = composer.changed(onContinue)
                    var continueAction = composer.rememberedValue()
                    if (continueChanged || continueAction === empty) {
                        // Rebuilt only when onContinue changes or the slot is empty;
                        // picks.canContinue is passed to the button on every pass.
                        continueAction = ContinueAction(3, onContinue)
                        composer.updateRememberedValue(continueAction)
                    }
                    val onButtonClick = continueAction as () -> Unit
                    composer.endGroup(false)
                    BottomButtons.primaryButton(6, composer, buttonWidth, onButtonClick, picks.canContinue)
                    composer.endGroup(true)
                }
                return Unit
            }
            // A plain column holding two menu rows, with no padding argument. p1 is ignored, so
            // the skip test looks only at the 0x51 bits.
            3 -> {
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                // Example: flags 16 masks to 16 and skips when the composer is skipping; flags 17
                // masks to 17, so the body runs.
                if ((flags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val policy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    // The column's modifier is modifierRoot with nothing added.
                    val modifier = ModifierMaterializer.materialize(composer, modifierRoot)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    NodeUpdater.set(composer, policy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocalMap)
                    val setHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        A0_2.v(hash, composer, hash, setHash)
                    }
                    NodeUpdater.set(composer, modifier, NodeOps.setModifier)
                    val firstLabel = ResourceLookup.string(2131886530, composer)
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    composer.startReplaceGroup(1930834822)
                    // The first row's action is rebuilt only when onFirst changes or the slot is
                    // empty.
                    val onFirst = first as () -> Unit
                    val firstChanged = composer.changed(onFirst)
                    var firstAction = composer.rememberedValue()
                    // sheetVisible is shared by both rows' SheetAction instances, which receive 0
                    // for the first row and 1 for the second.
                    val sheetVisible = third as MutableValue
                    if (firstChanged || firstAction === empty) {
                        firstAction = SheetAction(onFirst, sheetVisible, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirstClick = firstAction as () -> Unit
                    composer.endGroup(false)
                    // Each menu row gets its label string, the width modifier and its cached
                    // action.
                    MenuRows.menuRow(firstLabel, fillWidth, onFirstClick, composer, 48)
                    val secondLabel = ResourceLookup.string(2131886531, composer)
                    composer.startReplaceGroup(1930846723)
                    val onSecond = second as () -> Unit
                    val secondChanged = composer.changed(onSecond)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        // The second row's action is keyed only on onSecond and shares the same
                        // sheetVisible object as the first.
                        secondAction = SheetAction(onSecond, sheetVisible, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    val onSecondClick = secondAction as () -> Unit
                    composer.endGroup(false)
                    MenuRows.menuRow(secondLabel, fillWidth, onSecondClick, composer, 48)
                    // Closes the column node opened above.
                    composer.endGroup(true)
                }
                return Unit
            }
            // Form screen: a scrolling column holding a name label and field, then a description
            // label and field, both fed from the FormState in first.
            4 -> {
                val padding = p1 as InsetValues
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                // Same padding-aware skip test as branches 0 through 2.
                if (((if ((flags and 0xe) == 0) flags or (if (composer.changed(padding)) 4 else 2) else flags) and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillSize = androidx.compose.foundation.layout.c_2.b
                    val paletteLocal = ColorPaletteLocal.local
                    // Modifier chain from the inside out: c_2.b, a_2.a with the palette's
                    // backgroundColor and Shapes.rectangle, vertical scroll,
                    // LayoutHelpers.insetPadding, the p1 padding, and finally b_2.i with 20f.
                    val content = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.b_2.f(LayoutHelpers.insetPadding(Scrolling.verticalScroll(androidx.compose.foundation.a_2.a(fillSize,
                        (composer.consume(paletteLocal) as ColorPalette).backgroundColor, Shapes.rectangle), Scrolling.rememberScroll(composer))), padding), 20f, 0.0f, 2)
                    val policy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val modifier = ModifierMaterializer.materialize(composer, content)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    NodeUpdater.set(composer, policy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocalMap)
                    val setHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        A0_2.v(hash, composer, hash, setHash)
                    }
                    NodeUpdater.set(composer, modifier, NodeOps.setModifier)
                    val gap = 16f
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, gap))
                    // Both labels use the muted color and label style read from the locals on this
                    // pass.
                    val nameLabel = ResourceLookup.string(2131886217, composer)
                    val labelColor = (composer.consume(paletteLocal) as ColorPalette).mutedTextColor
                    val typeLocal = TypeScaleLocal.local
                    Texts.text(nameLabel, null, labelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(typeLocal) as TypeScale).labelStyle, composer,
                        0, 0, 65530)
                    val smallGap = 8f
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, smallGap))
                    // The fields show the FormState's current name and description; edits leave
                    // only through the cached callbacks and are not written back here.
                    val form = first as FormState
                    val name = form.name
                    composer.startReplaceGroup(-933700214)
                    // Name edits go through TextChangeAction tag 0 over third, which is rebuilt
                    // whenever third changes.
                    val nameChanged = composer.changed(third)
                    var nameAction = composer.rememberedValue()
                    if (nameChanged || nameAction === empty) {
                        nameAction = TextChangeAction(0, third)
                        composer.updateRememberedValue(nameAction)
                    }
                    // The cast to a one-argument function matches the text field's change
                    // callback, which is given each new value.
                    val onNameChange = nameAction as (Any?) -> Unit
                    composer.endGroup(false)
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    // The name field gets the width modifier, FormLabels.placeholder and
                    // KeyboardConfig(1, 122). The description field below builds its own
                    // KeyboardConfig with the same numbers.
                    InputFields.textField(name, onNameChange, fillWidth, false, null, FormLabels.placeholder, null, KeyboardConfig(1, 122), null, 0, 0, null, null, composer,
                        12583296, 196608, 8355704)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, gap))
                    Texts.text(ResourceLookup.string(2131886214, composer), null, (composer.consume(paletteLocal) as ColorPalette).mutedTextColor, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, (composer.consume(typeLocal) as TypeScale).labelStyle, composer, 0, 0, 65530)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, smallGap))
                    composer.startReplaceGroup(-933666704)
                    // Description edits use tag 1 over second, so second is the description
                    // callback and third the name callback.
                    val descriptionChanged = composer.changed(second)
                    var descriptionAction = composer.rememberedValue()
                    if (descriptionChanged || descriptionAction === empty) {
                        descriptionAction = TextChangeAction(1, second)
                        composer.updateRememberedValue(descriptionAction)
                    }
                    val onDescriptionChange = descriptionAction as (Any?) -> Unit
                    composer.endGroup(false)
                    val keyboard = KeyboardConfig(1, 122)
                    // Unlike the name field, the description field passes null where the name
                    // field passes FormLabels.placeholder, and passes 5 after the 0.
                    InputFields.textField(form.description, onDescriptionChange, fillWidth, false, null, null, null, keyboard, null, 0, 5, null, null, composer, 384, 805502976,
                        7831544)
                    // A 48f spacer ends the scrolled content, and endGroup(true) then closes the
                    // column node.
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, 48f))
                    composer.endGroup(true)
                }
                return Unit
            }
            // Top-bar actions: a back button, an overflow button and the menu, all driven by the
            // menuExpanded state in first.
            5 -> {
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                // p1 is unused, so only the 0x51 bits decide whether this branch can skip.
                if ((flags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1053022432)
                    // The back action wraps third in FormBackAction with tag 1 and is rebuilt when
                    // third changes.
                    val backChanged = composer.changed(third)
                    var backAction = composer.rememberedValue()
                    if (backChanged || backAction === empty) {
                        backAction = FormBackAction(1, third)
                        composer.updateRememberedValue(backAction)
                    }
                    val onBack = backAction as () -> Unit
                    composer.endGroup(false)
                    IconButtons.iconButton(onBack, null, false, null, TopBarIcons.back, composer, 196608, 30)
                    composer.startReplaceGroup(-1053016858)
                    // The open action has no change key and is built only while the slot is empty,
                    // so it keeps the menuExpanded it first captured. StateAction tag 7 marks it.
                    var openAction = composer.rememberedValue()
                    val menuExpanded = first as MutableValue
                    if (openAction === empty) {
                        openAction = StateAction(menuExpanded, 7)
                        composer.updateRememberedValue(openAction)
                    }
                    val onOpenMenu = openAction as () -> Unit
                    composer.endGroup(false)
                    IconButtons.iconButton(onOpenMenu, null, false, null, TopBarIcons.more, composer, 196614, 30)
                    // The expanded flag is read from menuExpanded on every pass; the value must be
                    // a Boolean or this cast throws.
                    val expanded = menuExpanded.value as Boolean
                    composer.startReplaceGroup(-1053008089)
                    var dismissAction = composer.rememberedValue()
                    if (dismissAction === empty) {
                        dismissAction = StateAction(menuExpanded, 8)
                        composer.updateRememberedValue(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.endGroup(false)
                    // The dismiss action above uses StateAction tag 8 and is also built once per
                    // slot.
                    val menuActionState = second as MutableValue
                    // The menu body is wrapped by LambdaFactory.create with MenuContent tag 0 over
                    // menuExpanded and menuActionState. Branch 6 and the last branch use tags 1
                    // and 2.
                    com.bumptech.glide.c_2.f(expanded, onDismiss, LambdaFactory.create(1576170337, composer, MenuContent(menuExpanded, menuActionState, 0)),
                        composer, 432)
                }
                return Unit
            }
            // Same top-bar layout as branch 5. The back action uses the ScreenNavigator in first,
            // menuExpanded sits in second and menuActionState in third.
            6 -> {
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1874364254)
                    val navigator = first as ScreenNavigator
                    // The back action is NavAction tag 3 over the navigator, rebuilt when the
                    // navigator changes.
                    val navigatorChanged = composer.changed(navigator)
                    var backAction = composer.rememberedValue()
                    if (navigatorChanged || backAction === empty) {
                        backAction = NavAction(3, navigator)
                        composer.updateRememberedValue(backAction)
                    }
                    val onBack = backAction as () -> Unit
                    composer.endGroup(false)
                    IconButtons.iconButton(onBack, null, false, null, ToolbarIcons.back, composer, 196608, 30)
                    composer.startReplaceGroup(1874369673)
                    var openAction = composer.rememberedValue()
                    val menuExpanded = second as MutableValue
                    if (openAction === empty) {
                        // StateAction tags 14 and 15 are used here for open and dismiss, compared
                        // with 7 and 8 in branch 5; both actions are built only while their slot
                        // is empty.
                        openAction = StateAction(menuExpanded, 14)
                        composer.updateRememberedValue(openAction)
                    }
                    val onOpenMenu = openAction as () -> Unit
                    composer.endGroup(false)
                    IconButtons.iconButton(onOpenMenu, null, false, null, ToolbarIcons.more, composer, 196614, 30)
                    val expanded = menuExpanded.value as Boolean
                    composer.startReplaceGroup(1874378442)
                    var dismissAction = composer.rememberedValue()
                    if (dismissAction === empty) {
                        dismissAction = StateAction(menuExpanded, 15)
                        composer.updateRememberedValue(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.endGroup(false)
                    val menuActionState = third as MutableValue
                    // MenuContent tag 1 distinguishes this menu body from the other two top bars.
                    com.bumptech.glide.c_2.f(expanded, onDismiss, LambdaFactory.create(-1860752041, composer, MenuContent(menuExpanded, menuActionState, 1)),
                        composer, 432)
                }
                return Unit
            }
            // Clickable entry row: an icon, a 12f gap and an action label, laid out horizontally
            // with vertical centering.
            7 -> {
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The row modifier starts from c_2.b applied to c_2.a with 0.0f, 56f and 1.
                    val rowBase = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a,
                        0.0f, 56f, 1)
                    val navHandle = second as NavHandle
                    val fallbackHandle = third as NavHandle
                    val entry = first as EntryState
                    // The click handler is ItemClickAction over the entry and both NavHandles
                    // (second, then third) with tag 14. It is constructed fresh on every pass
                    // rather than remembered.
                    val clickableRow = androidx.compose.foundation.a_2.d(rowBase, false, null, ItemClickAction(entry, navHandle, fallbackHandle, 14), 7)
                    val rowPadding = 20f
                    // rowPadding 20f goes to b_2.h together with 16f here, and again to c_2.j for
                    // whichever icon is shown.
                    val paddedRow = androidx.compose.foundation.layout.b_2.h(clickableRow, rowPadding, 16f)
                    val centerVertically = Alignments.centerVertically
                    // The row policy uses start arrangement with Alignments.centerVertically, and
                    // it is closed by the endGroup(true) at the end of this branch.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val modifier = ModifierMaterializer.materialize(composer, paddedRow)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    NodeUpdater.set(composer, rowPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocalMap)
                    val setHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        A0_2.v(hash, composer, hash, setHash)
                    }
                    NodeUpdater.set(composer, modifier, NodeOps.setModifier)
                    // entry.adding selects the vector add icon; otherwise the painter from
                    // Painters.defaultIcon is shown. Each case has its own replace group, so
                    // flipping the flag replaces that slot's contents instead of reusing the other
                    // case's.
                    if (entry.adding) {
                        composer.startReplaceGroup(1052973324)
                        // The outlined add icon is built once and cached.
                        var addIcon = OutlinedIcons.add
                        if (addIcon == null) {
                            val builder = VectorBuilder("Outlined.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = VectorDefaults.fillType
                            val black = Colors.black
                            val fill = SolidBrush(black)
                            val path = PathCommands(7)
                            // The path draws a plus sign in the 24 by 24 viewport: from (19,13) to
                            // (13,13), (13,19), (11,19), (11,13), (5,13), (5,11), (11,11), (11,5),
                            // (13,5), (13,11), (19,11), and back to (19,13) on close.
                            path.moveTo(19.0f, 13.0f)
                            path.horizontalBy(-6.0f)
                            path.verticalBy(6.0f)
                            path.horizontalBy(-2.0f)
                            path.verticalBy(-6.0f)
                            path.horizontalTo(5.0f)
                            path.verticalBy(-2.0f)
                            path.horizontalBy(6.0f)
                            path.verticalTo(5.0f)
                            path.horizontalBy(2.0f)
                            path.verticalBy(6.0f)
                            path.horizontalBy(6.0f)
                            path.verticalBy(2.0f)
                            path.close()
                            // The path nodes are added with a solid black fill, while vectorIcon
                            // below receives the palette's accent color.
                            VectorBuilder.addPath(builder, path.nodes, fill)
                            addIcon = builder.build()
                            // Storing the built vector in OutlinedIcons.add lets later passes take
                            // the non-null path and skip the builder entirely.
                            OutlinedIcons.add = addIcon
                        }
                        // The vector icon is given c_2.j with the same 20f as the row padding,
                        // plus the accent color.
                        IconViews.vectorIcon(addIcon, null, androidx.compose.foundation.layout.c_2.j(modifierRoot, rowPadding), (composer.consume(ColorPaletteLocal.local) as ColorPalette).accentColor,
                            composer, 432, 0)
                        composer.endGroup(false)
                    } else {
                        // The fallback painter icon receives the same size argument and accent
                        // color as the vector case.
                        composer.startReplaceGroup(1053303102)
                        IconViews.painterIcon(Painters.defaultIcon(composer), null, androidx.compose.foundation.layout.c_2.j(modifierRoot, rowPadding),
                            (composer.consume(ColorPaletteLocal.local) as ColorPalette).accentColor, composer, 440, 0)
                        composer.endGroup(false)
                    }
                    // A fixed 12f gap separates the icon from the label, which uses the accent
                    // color and the action style.
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.n(12f))
                    Texts.text(ResourceLookup.string(2131886121, composer), null, (composer.consume(ColorPaletteLocal.local) as ColorPalette).accentColor, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, (composer.consume(TypeScaleLocal.local) as TypeScale).actionStyle, composer, 0, 0, 65530)
                    // Closes the row node opened before the icon choice.
                    composer.endGroup(true)
                }
                return Unit
            }
            // Shows a sheet whose content is SheetContent over the DialogState in first, the
            // callback in third and the visibility state in second, with tag 19; p1 is unused.
            8 -> {
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val sheetVisible = second as MutableValue
                    val dialog = first as DialogState
                    // third is cast to a one-argument function here; a value that is not a
                    // Function1 throws at this cast.
                    SheetLayouts.sheet(null, null, null, null, null, null, false, SheetContent(dialog, third as (Any?) -> Unit, sheetVisible, 19), composer, 0, 255)
                }
                return Unit
            }
            // Same as branch 8, but with an AlertState in first and SheetContent tag 20.
            9 -> {
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val sheetVisible = second as MutableValue
                    val alert = first as AlertState
                    // The alert, callback and visibility state reach SheetContent in the same
                    // order as in branch 8.
                    SheetLayouts.sheet(null, null, null, null, null, null, false, SheetContent(alert, third as (Any?) -> Unit, sheetVisible, 20), composer, 0, 255)
                }
                return Unit
            }
            else -> {
                // Catches every kind not matched above and builds a top bar like branches 5 and 6,
                // using HeaderIcons for both buttons.
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1998821179)
                    val navigator = first as ScreenNavigator
                    val navigatorChanged = composer.changed(navigator)
                    var backAction = composer.rememberedValue()
                    if (navigatorChanged || backAction === empty) {
                        // The back action is NavigateBackAction tag 2 over the navigator in first,
                        // rebuilt when the navigator changes.
                        backAction = NavigateBackAction(2, navigator)
                        composer.updateRememberedValue(backAction)
                    }
                    val onBack = backAction as () -> Unit
                    composer.endGroup(false)
                    IconButtons.iconButton(onBack, null, false, null, HeaderIcons.back, composer, 196608, 30)
                    composer.startReplaceGroup(1998826598)
                    var openAction = composer.rememberedValue()
                    val menuExpanded = second as MutableValue
                    if (openAction === empty) {
                        // MenuStateAction tags 8 and 9 handle open and dismiss here, and like the
                        // other top bars each is built only while its slot is empty.
                        openAction = MenuStateAction(menuExpanded, 8)
                        composer.updateRememberedValue(openAction)
                    }
                    val onOpenMenu = openAction as () -> Unit
                    composer.endGroup(false)
                    IconButtons.iconButton(onOpenMenu, null, false, null, HeaderIcons.more, composer, 196614, 30)
                    val expanded = menuExpanded.value as Boolean
                    composer.startReplaceGroup(1998835367)
                    var dismissAction = composer.rememberedValue()
                    if (dismissAction === empty) {
                        dismissAction = MenuStateAction(menuExpanded, 9)
                        composer.updateRememberedValue(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.endGroup(false)
                    val menuActionState = third as MutableValue
                    // MenuContent tag 2 distinguishes this menu body from those of branches 5 and
                    // 6.
                    com.bumptech.glide.c_2.f(expanded, onDismiss, LambdaFactory.create(-1285013611, composer, MenuContent(menuExpanded, menuActionState, 2)),
                        composer, 432)
                }
                return Unit
            }
        }
    }
}
