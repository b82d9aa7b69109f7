/*
 * Renders one of two goal form screens as a three-argument content lambda that receives padding, a
 * composer and change flags. The branch field picks the layout. When branch is 0, the model is
 * read as a NewGoalUiState, and the image area shows either the picked image or a clickable
 * placeholder. Any other value reads the model as an EditGoalUiState, whose image falls back to a
 * file in the pictures folder. Both layouts remember two boolean states, send title, description
 * and notes edits through remembered wrappers around the first three actions, and compose a picker
 * dialog or a secondary dialog only while the matching state is true. Every start of a group or
 * node is closed by a matching end call, which keeps the composer's groups balanced across
 * recompositions.
 */
package app.goal

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.goal2.EditGoalComposables
import app.goal2.EditGoalUiState
import app.options.LambdaHolder
import base.UnitResult
import callbacks.CallbackLambda
import com.google.android.gms.internal.measurement.A0_2
import com.google.android.gms.internal.play_billing.E_2
import composable.ComposableLambdas
import contracts.ContentContract
import dialogs.GoalKtxKBlockingOperationManager
import draw.Clipping
import functions.Function0
import functions.Function1
import functions.Function3
import graphics.ColorConverter
import graphics.Shape
import kotlin.jvm.internal.Lambda
import layouts.Arrangements
import layouts.Boxes
import layouts.Columns
import layouts.PaddingValues
import layouts.RowScopes
import layouts.Rows
import layouts.Spacers
import material.IconViews
import material.PickerStates
import material.TextFields
import material.Texts
import material.Theme
import node.NodeProperties
import pickers.LayoutUtils
import pickers.PickerIcons
import resources.BrushFactory
import runtime.Composer
import runtime.Composers
import runtime.Dispatchers
import runtime.MutableState
import runtime.RuntimeHelpers
import scroll.Scrolling
import statelambdas.KProperty0
import textinput.KeyboardOptions
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import v2.LoyaltySerializer
import java.io.File

/**
 * Keeps the screen's inputs in fields so that invoke can read them on every composition. The arity
 * of 3 passed to Lambda matches the three parameters invoke takes: padding, composer and change
 * flags.
 */
class ScreenContentLambda2(
    model: Any?,
    onFirstAction: Function1<Any?, Any?>,
    onSecondAction: Function1<Any?, Any?>,
    onThirdAction: Function1<Any?, Any?>,
    onOpenAction: Function1<Any?, Any?>,
    topContent: Function1<Any?, Any?>,
    bottomContent: Function1<Any?, Any?>,
    branch: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Chooses the layout in invoke. Only 0 is special: it builds the NewGoalUiState form, and
     * every other value, negative or large, builds the EditGoalUiState form.
     */
    @JvmField
    val branch: Int = branch

    /**
     * Read through a cast whose target depends on branch: NewGoalUiState when branch is 0 and
     * EditGoalUiState otherwise. The caller must pass the type that matches branch, or the cast
     * throws ClassCastException when invoke runs.
     */
    @JvmField
    val model: Any? = model

    /**
     * Reaches the title field only through a remembered CallbackLambda wrapper. That wrapper is
     * rebuilt whenever the composer reports this value as changed since the last composition.
     */
    @JvmField
    val onFirstAction: Any? = onFirstAction

    /**
     * Wrapped the same way for the description field, with its own replace group and a different
     * CallbackLambda discriminator in each branch: 9 for branch 0 and 13 otherwise.
     */
    @JvmField
    val onSecondAction: Any? = onSecondAction

    /**
     * Wrapped the same way for the notes field, as CallbackLambda 10 in branch 0 and 14 otherwise.
     * Like the other actions, it is stored as Any? and cast only inside the wrapper.
     */
    @JvmField
    val onThirdAction: Any? = onThirdAction

    /**
     * Wrapped as the result handler that is passed, together with ContentContract(2), into e_2.A.
     * The value e_2.A returns is captured by every LaunchLambda in the image area.
     */
    @JvmField
    val onOpenAction: Any? = onOpenAction

    /**
     * Cast to Function1 and captured, along with the picker state and the isSwiped flag, in the
     * KProperty3 content of the picker dialog. It is therefore reached only while isSwiped is
     * true.
     */
    @JvmField
    val topContent: Any? = topContent

    /**
     * Cast to Function1 and captured, along with the goal and the isSwiped_async flag, in the
     * LambdaHolder content of the secondary dialog. It is therefore reached only while that flag
     * is true.
     */
    @JvmField
    val bottomContent: Any? = bottomContent

    /**
     * Builds the screen for one composition pass and returns UnitResult.INSTANCE in every case.
     * paddingArg must be PaddingValues, composerArg a Composer and changedArg a Number, or the
     * casts at the top of each arm throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The two arms share the skip test, the state setup and the node pattern, but they use
        // different group keys and callback discriminators. A change to shared behaviour has to be
        // made in both arms.
        when (branch) {
            0 -> {
                val paddingValues = paddingArg as PaddingValues
                val composer = composerArg as Composer
                // Worked example of the skip test: with changed = 16 and the padding reported
                // unchanged, 16 or 2 = 18, and 18 and 0x5b = 18, so the body is skipped if the
                // composer allows it. If the padding changed, 16 or 4 = 20, and 20 and 0x5b = 16,
                // so the body runs. When any bit of 0xe is already set, composer.changed is not
                // called at all.
                val changed = (changedArg as Number).toInt()
                // Skip when the padding is unchanged and the composer may skip
                if ((((if ((changed and 0xe) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed) and 0x5b) == 18) && composer.isSkipping()) {
                    // Skipping jumps past this whole group, so the nodes and remembered states
                    // from the last composition stay as they were.
                    composer.skipToGroupEnd()
                } else {
                    // Each remembered value sits in its own replace group that is closed by
                    // end(false). This keeps its slot position fixed even when later siblings
                    // appear or disappear.
                    composer.startReplaceGroup(763799017)
                    // On the first composition the slot holds the Composers.empty marker, and the
                    // check below compares against it by identity rather than by equality.
                    var swipedState = composer.rememberedValue()
                    val empty = Composers.empty
                    val policy = Dispatchers.structuralPolicy
                    // The state is created only once. Later compositions find the stored
                    // MutableState and reuse it, so the flag starts false and then survives
                    // recomposition.
                    if (swipedState === empty) {
                        swipedState = RuntimeHelpers.mutableStateOf(false, policy)
                        composer.updateRememberedValue(swipedState)
                    }
                    // Controls the picker dialog. The row click handler, the dialog's dismiss
                    // handler and both dialog contents are all built around this one object, and a
                    // true value brings the dialog into the tree.
                    val isSwiped = swipedState as MutableState
                    composer.end(false)
                    // A second flag, remembered the same way and independent of the first,
                    // controls the secondary dialog. Nothing in this method stops both flags from
                    // being true, in which case both dialogs are composed.
                    composer.startReplaceGroup(763801129)
                    var swipedAsyncState = composer.rememberedValue()
                    if (swipedAsyncState === empty) {
                        swipedAsyncState = RuntimeHelpers.mutableStateOf(false, policy)
                        composer.updateRememberedValue(swipedAsyncState)
                    }
                    val isSwiped_async = swipedAsyncState as MutableState
                    composer.end(false)
                    // The bare modifier that the spacers, the image and the placeholder chains
                    // start from.
                    val baseModifier = ModifierCompanion.instance
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.b
                    val backgroundColor = Theme.colorScheme(composer).background
                    val rectangleShape: Shape = ColorConverter.rectangleShape
                    // The chain is built inside out: a_2.a over fillMaxSize with backgroundColor
                    // and rectangleShape, then vertical scroll with a remembered scroll state,
                    // then insets padding, then the caller's paddingValues via b_2.f, then b_2.i
                    // with 20f, 0f and 2.
                    val columnModifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.layout.b_2.f(
                            Spacers.insetsPadding(
                                Scrolling.verticalScroll(
                                    androidx.compose.foundation.a_2.a(fillMaxSize, backgroundColor, rectangleShape),
                                    Scrolling.rememberScrollState(composer)
                                )
                            ),
                            paddingValues
                        ), 20f, 0.0f, 2
                    )
                    val topArrangement = Arrangements.top
                    // The measure policy uses top arrangement and start alignment. Every child
                    // added before the end(true) that closes this node is laid out by it.
                    val columnPolicy = Columns.measurePolicy(topArrangement, Alignments.start, composer, 0)
                    // The hash, the local map and the materialized modifier are all captured
                    // before startReusableNode, so the node receives the values of this call site.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                    val nodeFactory = NodeProperties.factory
                    // On the first composition a node is created from the factory, and later
                    // passes reuse the existing node. The setters below then run through
                    // RuntimeHelpers.update.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Setters are applied in the order measure policy, locals, key hash, modifier.
                    // Every node in this method uses that same order.
                    val setMeasurePolicy = NodeProperties.setMeasurePolicy
                    RuntimeHelpers.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeProperties.setLocalMap
                    RuntimeHelpers.update(composer, columnLocals, setLocalMap)
                    val setCompositeKeyHash = NodeProperties.setCompositeKeyHash
                    // The hash setter is called only when inserting, or when the slot value
                    // differs from compoundKeyHash. An unchanged hash on recomposition therefore
                    // costs no call.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        A0_2.v(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeProperties.setModifier
                    RuntimeHelpers.update(composer, columnMaterialized, setModifier)
                    // Top gap of 24 before the image area. The vertical gaps in the column then
                    // run 32 after the image area, 8 under each label, 16 after each field or row,
                    // and 48 at the bottom.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, 24f))
                    val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val center = Alignments.center
                    // The centred, full-width box holds either the picked image or the
                    // placeholder, so the content of both arms is centred horizontally in the
                    // column.
                    val boxPolicy = Boxes.measurePolicy(center, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentLocalMap()
                    val boxModifier = ComposedModifiers.materialize(composer, fillMaxWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, boxPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, boxLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        A0_2.v(boxHash, composer, boxHash, setCompositeKeyHash)
                    }
                    RuntimeHelpers.update(composer, boxModifier, setModifier)
                    // A new ContentContract(2) is made on every composition of this arm. It goes
                    // straight into e_2.A with the remembered result handler.
                    val contract = ContentContract(2)
                    composer.startReplaceGroup(-82715354)
                    val openAction = onOpenAction
                    // When onOpenAction differs from the value seen last time, a new
                    // CallbackLambda 7 replaces the stored one. Otherwise the same instance is
                    // reused, so the handler keeps its identity across passes.
                    val openChanged = composer.changed(openAction)
                    var openCallback = composer.rememberedValue()
                    if (openChanged || openCallback === empty) {
                        openCallback = CallbackLambda(7, openAction)
                        composer.updateRememberedValue(openCallback)
                    }
                    val onResult = openCallback as Function1<Any?, Any?>
                    composer.end(false)
                    // The returned value is captured by LaunchLambda for both the edit button
                    // (discriminator 0) and the placeholder (discriminator 1), so both share the
                    // one result handler.
                    val launcher = com.bumptech.glide.e_2.A(contract, onResult, composer)
                    // Only this arm treats the model as NewGoalUiState. The later reads of the
                    // image, title, description, notes, labels and selectedValue all come from
                    // this cast.
                    val goal = this.model as NewGoalUiState
                    // Picked image with an edit button, or a placeholder that opens the picker
                    if (goal.imageUri != null) {
                        // Each arm of the image choice has its own replace group key. Switching
                        // between the image and the placeholder therefore replaces the whole
                        // subtree instead of matching it against the other arm's nodes.
                        composer.startReplaceGroup(1730938729)
                        // The box is aligned top-start so the image sits at its origin, while the
                        // icon button is placed at topEnd through the box scope.
                        val imageBoxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
                        val imageBoxHash = composer.compoundKeyHash
                        val imageBoxLocals = composer.currentLocalMap()
                        val imageBoxModifier = ComposedModifiers.materialize(composer, baseModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.update(composer, imageBoxPolicy, setMeasurePolicy)
                        RuntimeHelpers.update(composer, imageBoxLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != imageBoxHash) {
                            A0_2.v(imageBoxHash, composer, imageBoxHash, setCompositeKeyHash)
                        }
                        RuntimeHelpers.update(composer, imageBoxModifier, setModifier)
                        val boxScope = androidx.compose.foundation.layout.a_2.a
                        // The image modifier is c_2.j with 180f, clipped to the large theme shape,
                        // then a_2.a with surfaceVariant and the rectangle shape. The placeholder
                        // below starts from the same 180f base and large shape.
                        val imageModifier = androidx.compose.foundation.a_2.a(
                            Clipping.clip(
                                androidx.compose.foundation.layout.c_2.j(baseModifier, 180f),
                                Theme.shapes(composer).large
                            ), Theme.colorScheme(composer).surfaceVariant, rectangleShape
                        )
                        // goal.imageUri is known to be non-null on this path, because the if above
                        // tested it.
                        LoyaltySerializer.image(goal.imageUri, imageModifier, composer)
                        // The icon button sits over the image. LaunchLambda 0 holds the launcher,
                        // and iconButtonColors receives background as its first colour and primary
                        // as its second.
                        Theme.iconButton(
                            LaunchLambda(launcher, 0), boxScope.a(baseModifier, Alignments.topEnd), false, null,
                            Theme.iconButtonColors(Theme.colorScheme(composer).background, Theme.colorScheme(composer).primary, composer),
                            GoalComposables.buttonContent, composer, 1572864
                        )
                        // end(true) closes the image box node and end(false) closes the replace
                        // group of this arm. Both must run before the shared box is closed further
                        // down.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1732586224)
                        // Placeholder chain: c_2.j with 180f, then e_2.n with width 1 in the
                        // outline colour and large shape, then a clip to that same shape, then
                        // a_2.d with LaunchLambda 1 as its handler.
                        val placeholderModifier = androidx.compose.foundation.a_2.d(
                            Clipping.clip(
                                com.bumptech.glide.e_2.n(
                                    androidx.compose.foundation.layout.c_2.j(baseModifier, 180f),
                                    1f,
                                    Theme.colorScheme(composer).outline,
                                    Theme.shapes(composer).large
                                ),
                                Theme.shapes(composer).large
                            ), false, null, LaunchLambda(launcher, 1), 7
                        )
                        // The outer placeholder box centres its content. Inside it, a column holds
                        // an icon, an 8 gap and the prompt text, centred horizontally.
                        val placeholderBoxPolicy = Boxes.measurePolicy(center, false)
                        val placeholderBoxHash = composer.compoundKeyHash
                        val placeholderBoxLocals = composer.currentLocalMap()
                        val placeholderBoxModifier = ComposedModifiers.materialize(composer, placeholderModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.update(composer, placeholderBoxPolicy, setMeasurePolicy)
                        RuntimeHelpers.update(composer, placeholderBoxLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != placeholderBoxHash) {
                            A0_2.v(placeholderBoxHash, composer, placeholderBoxHash, setCompositeKeyHash)
                        }
                        RuntimeHelpers.update(composer, placeholderBoxModifier, setModifier)
                        val placeholderColumnPolicy = Columns.measurePolicy(topArrangement, Alignments.centerHorizontally, composer, 48)
                        val placeholderColumnHash = composer.compoundKeyHash
                        val placeholderColumnLocals = composer.currentLocalMap()
                        val placeholderColumnModifier = ComposedModifiers.materialize(composer, baseModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.update(composer, placeholderColumnPolicy, setMeasurePolicy)
                        RuntimeHelpers.update(composer, placeholderColumnLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != placeholderColumnHash) {
                            A0_2.v(placeholderColumnHash, composer, placeholderColumnHash, setCompositeKeyHash)
                        }
                        RuntimeHelpers.update(composer, placeholderColumnModifier, setModifier)
                        // The icon is tinted primary. It is followed by an 8 gap and the prompt
                        // text from a string resource in titleMedium, also in primary.
                        IconViews.icon(E_2.v(), null, null, Theme.colorScheme(composer).primary, composer, 48, 4)
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, 8f))
                        Texts.text(
                            BrushFactory.stringResource(2131886122, composer), null, Theme.colorScheme(composer).primary, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, Theme.typography(composer).titleMedium, composer, 0, 0, 65530
                        )
                        // The three ends close, in order, the inner column node, the placeholder
                        // box node and this arm's replace group.
                        composer.end(true)
                        composer.end(true)
                        composer.end(false)
                    }
                    // Closes the full-width box that held either arm, so the 32 gap below is a
                    // sibling inside the main column.
                    composer.end(true)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, 32f))
                    // Every section label uses labelLarge in onSurfaceVariant and is followed by
                    // an 8 gap. Only the string resource changes from one label to the next.
                    Texts.text(
                        BrushFactory.stringResource(2131886217, composer), null, Theme.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, Theme.typography(composer).labelLarge, composer, 0, 0, 65530
                    )
                    val spacingSmall = 8f
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingSmall))
                    // The remember of the title handler sits in its own group so that its slot
                    // position stays fixed.
                    composer.startReplaceGroup(2038269953)
                    val firstAction = this.onFirstAction
                    // The wrapper is rebuilt when onFirstAction is reported changed or when the
                    // slot still holds the empty marker. It is CallbackLambda 8 in this arm and 12
                    // in the other.
                    val firstChanged = composer.changed(firstAction)
                    var firstCallback = composer.rememberedValue()
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = CallbackLambda(8, firstAction)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val onTitleChange = firstCallback as Function1<Any?, Any?>
                    composer.end(false)
                    val titleLabel = GoalComposables.titleLabel
                    // Each of the three fields gets its own KeyboardOptions(1, 122) and the
                    // full-width modifier, with the label taken from GoalComposables.
                    val titleKeyboard = KeyboardOptions(1, 122)
                    // The text shown is goal.title, read fresh on every composition. An edit
                    // reaches the screen only when a model with a new title is passed back in.
                    TextFields.outlinedTextField(
                        goal.title, onTitleChange, fillMaxWidth, false, null, titleLabel, null, titleKeyboard, null, 0, 0, null, null, composer, 12583296, 196608,
                        8355704
                    )
                    // Gaps of 16 (spacingMedium) follow fields and rows, and gaps of 8
                    // (spacingSmall) follow labels. The two sizes are reused throughout the rest
                    // of this arm.
                    val spacingMedium = 16f
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingMedium))
                    Texts.text(
                        BrushFactory.stringResource(2131886216, composer), null, Theme.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, Theme.typography(composer).labelLarge, composer, 0, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingSmall))
                    // The description handler follows the same remember pattern as the title, as
                    // CallbackLambda 9 keyed on onSecondAction.
                    composer.startReplaceGroup(2038303366)
                    val secondAction = onSecondAction
                    val secondChanged = composer.changed(secondAction)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = CallbackLambda(9, secondAction)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val onDescriptionChange = secondCallback as Function1<Any?, Any?>
                    composer.end(false)
                    val descriptionLabel = GoalComposables.descriptionLabel
                    val descriptionKeyboard = KeyboardOptions(1, 122)
                    // Set up the same way as the title field, but bound to goal.description and
                    // onDescriptionChange.
                    TextFields.outlinedTextField(
                        goal.description, onDescriptionChange, fillMaxWidth, false, null, descriptionLabel, null, descriptionKeyboard, null, 0, 0, null, null, composer, 12583296, 196608,
                        8355704
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingMedium))
                    Texts.text(
                        BrushFactory.stringResource(2131886218, composer), null, Theme.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, Theme.typography(composer).labelLarge, composer, 0, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingSmall))
                    // The notes handler is CallbackLambda 10 and is rebuilt only when
                    // onThirdAction is reported changed.
                    composer.startReplaceGroup(2038336578)
                    val thirdAction = onThirdAction
                    val thirdChanged = composer.changed(thirdAction)
                    var thirdCallback = composer.rememberedValue()
                    if (thirdChanged || thirdCallback === empty) {
                        thirdCallback = CallbackLambda(10, thirdAction)
                        composer.updateRememberedValue(thirdCallback)
                    }
                    val onNotesChange = thirdCallback as Function1<Any?, Any?>
                    composer.end(false)
                    val notesLabel = GoalComposables.notesLabel
                    val notesKeyboard = KeyboardOptions(1, 122)
                    // Bound to goal.notes. Like the other two fields, its displayed text comes
                    // only from the model.
                    TextFields.outlinedTextField(
                        goal.notes, onNotesChange, fillMaxWidth, false, null, notesLabel, null, notesKeyboard, null, 0, 0, null, null, composer, 12583296, 196608,
                        8355704
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingMedium))
                    Texts.text(
                        BrushFactory.stringResource(2131886213, composer), null, Theme.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, Theme.typography(composer).labelLarge, composer, 0, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingSmall))
                    // Both picker rows use a border of width 1 in the outline colour, with the
                    // small shape, over the full width.
                    val borderWidth = 1f
                    val selectedBorder = com.bumptech.glide.e_2.n(fillMaxWidth, borderWidth, Theme.colorScheme(composer).outline, Theme.shapes(composer).small)
                    // There is no changed check here, because the handler depends only on
                    // isSwiped, which is itself remembered. Creating it once is therefore enough.
                    composer.startReplaceGroup(2038377243)
                    var showPickerCallback = composer.rememberedValue()
                    if (showPickerCallback === empty) {
                        showPickerCallback = KProperty0(isSwiped, 26)
                        composer.updateRememberedValue(showPickerCallback)
                    }
                    val onSelectedClick = showPickerCallback as Function0<Any?>
                    composer.end(false)
                    // The bordered modifier is made clickable with the remembered handler before
                    // the padding is added, so the padded area is inside the clickable region.
                    val selectedClickable = androidx.compose.foundation.a_2.d(selectedBorder, false, null, onSelectedClick, 7)
                    val endPadding = 12f
                    // The padding arguments are 16, 16, 12 and 16, with endPadding in the third
                    // position and spacingMedium in the other three.
                    val selectedPadded = androidx.compose.foundation.layout.b_2.j(selectedClickable, spacingMedium, spacingMedium, endPadding, spacingMedium)
                    val startArrangement = Arrangements.start
                    val centerVertically = Alignments.centerVertically
                    // A row with start arrangement and vertical centring holds the label, a 16
                    // spacer and the trailing icon.
                    val selectedRowPolicy = Rows.measurePolicy(startArrangement, centerVertically, composer, 0)
                    val selectedRowHash = composer.compoundKeyHash
                    val selectedRowLocals = composer.currentLocalMap()
                    val selectedRowModifier = ComposedModifiers.materialize(composer, selectedPadded)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, selectedRowPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, selectedRowLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != selectedRowHash) {
                        A0_2.v(selectedRowHash, composer, selectedRowHash, setCompositeKeyHash)
                    }
                    RuntimeHelpers.update(composer, selectedRowModifier, setModifier)
                    val valueColor = Theme.colorScheme(composer).onSurface
                    val selectedWeight = RowScopes.weight()
                    val valueStyle = Theme.typography(composer).bodyLarge
                    // goal.selectedLabel gets its modifier from RowScopes.weight(), and the spacer
                    // and icon follow it inside the same row.
                    Texts.text(goal.selectedLabel, selectedWeight, valueColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 65528)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.n(spacingMedium))
                    // The trailing icon comes from LayoutUtils.pickerIcon() and is tinted
                    // onSurfaceVariant.
                    IconViews.icon(LayoutUtils.pickerIcon(), null, null, Theme.colorScheme(composer).onSurfaceVariant, composer, 48, 4)
                    // Closes the selected row node, so the next label is placed in the column and
                    // not inside the row.
                    composer.end(true)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingMedium))
                    Texts.text(
                        BrushFactory.stringResource(2131886212, composer), null, Theme.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, Theme.typography(composer).labelLarge, composer, 0, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingSmall))
                    // The second row repeats the first row's border, padding and layout, but its
                    // click handler is built around isSwiped_async instead of isSwiped.
                    val secondaryBorder = com.bumptech.glide.e_2.n(fillMaxWidth, borderWidth, Theme.colorScheme(composer).outline, Theme.shapes(composer).small)
                    composer.startReplaceGroup(2038422720)
                    var showSecondaryCallback = composer.rememberedValue()
                    if (showSecondaryCallback === empty) {
                        showSecondaryCallback = KProperty0(isSwiped_async, 27)
                        composer.updateRememberedValue(showSecondaryCallback)
                    }
                    val onSecondaryClick = showSecondaryCallback as Function0<Any?>
                    composer.end(false)
                    // Uses the same order as the first row, clickable first and then padding,
                    // written as one nested call.
                    val secondaryPadded = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.a_2.d(
                            secondaryBorder,
                            false, null, onSecondaryClick, 7
                        ), spacingMedium, spacingMedium, endPadding, spacingMedium
                    )
                    val secondaryRowPolicy = Rows.measurePolicy(startArrangement, centerVertically, composer, 0)
                    val secondaryRowHash = composer.compoundKeyHash
                    val secondaryRowLocals = composer.currentLocalMap()
                    val secondaryRowModifier = ComposedModifiers.materialize(composer, secondaryPadded)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, secondaryRowPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, secondaryRowLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != secondaryRowHash) {
                        A0_2.v(secondaryRowHash, composer, secondaryRowHash, setCompositeKeyHash)
                    }
                    RuntimeHelpers.update(composer, secondaryRowModifier, setModifier)
                    val secondaryColor = Theme.colorScheme(composer).onSurface
                    val secondaryWeight = RowScopes.weight()
                    val secondaryStyle = Theme.typography(composer).bodyLarge
                    // Shows goal.secondaryLabel with the same weight, colour and bodyLarge style
                    // as the selected label.
                    Texts.text(goal.secondaryLabel, secondaryWeight, secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, secondaryStyle, composer, 0, 0, 65528)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.n(spacingMedium))
                    // This icon is the only visual difference from the first row:
                    // PickerIcons.icon() replaces LayoutUtils.pickerIcon().
                    IconViews.icon(PickerIcons.icon(), null, null, Theme.colorScheme(composer).onSurfaceVariant, composer, 48, 4)
                    composer.end(true)
                    // A bottom gap of 48 comes before end(true) closes the main column. The
                    // dialogs below are therefore composed after the scrolling column and not
                    // inside it.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, 48f))
                    composer.end(true)
                    // This replace group is opened and closed whether or not the flag is true, so
                    // the slots that follow keep the same position in both cases.
                    composer.startReplaceGroup(764131087)
                    if (isSwiped.value as Boolean) {
                        // The picker state is remembered from goal.selectedValue. It is composed
                        // only while isSwiped is true.
                        val pickerState = PickerStates.remember(goal.selectedValue, composer)
                        // The dismiss handler is remembered once, like the row handler, and is
                        // built around the same isSwiped object.
                        composer.startReplaceGroup(764138717)
                        var dismissCallback = composer.rememberedValue()
                        if (dismissCallback === empty) {
                            dismissCallback = KProperty0(isSwiped, 28)
                            composer.updateRememberedValue(dismissCallback)
                        }
                        val onDismiss = dismissCallback as Function0<Any?>
                        composer.end(false)
                        // The first remembered content is built from pickerState, isSwiped and
                        // topContent, so topContent is given the same state that the dialog
                        // displays. The second content is built from isSwiped alone.
                        LayoutUtils.pickerDialog(
                            pickerState, onDismiss, ComposableLambdas.remember(-1213683821, composer, KProperty3(0, pickerState, isSwiped, topContent as Function1<Any?, Any?>)),
                            ComposableLambdas.remember(-1367456876, composer, GoalKtxKBlockingOperationManager(isSwiped, 13)), composer, 3504
                        )
                    }
                    // Closes the dialog group even on passes where nothing was composed inside it.
                    composer.end(false)
                    // The secondary dialog is composed only while isSwiped_async is true. Its
                    // dismiss handler gets a remembered slot of its own.
                    if (isSwiped_async.value as Boolean) {
                        composer.startReplaceGroup(764167234)
                        var secondaryDismissCallback = composer.rememberedValue()
                        if (secondaryDismissCallback === empty) {
                            // StateLambda 0 is used here, unlike the KProperty0 27 used for this
                            // arm's row handler. Both hold the same isSwiped_async object.
                            secondaryDismissCallback = StateLambda(isSwiped_async, 0)
                            composer.updateRememberedValue(secondaryDismissCallback)
                        }
                        val onSecondaryDismiss = secondaryDismissCallback as Function0<Any?>
                        composer.end(false)
                        // d_2.c receives the dismiss handler, the remembered LambdaHolder 8
                        // content built from the goal, bottomContent and isSwiped_async, and the
                        // composer.
                        com.bumptech.glide.d_2.c(
                            onSecondaryDismiss, ComposableLambdas.remember(1713888476, composer, LambdaHolder(goal, bottomContent as Function1<Any?, Any?>, isSwiped_async, 8)),
                            composer, 54
                        )
                    }
                }
            }
            else -> {
                // Uses the same argument casts and the same bitmask skip test as branch 0, so the
                // worked example there applies here too.
                val paddingValues = paddingArg as PaddingValues
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skip when the padding is unchanged and the composer may skip
                if ((((if ((changed and 0xe) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed) and 0x5b) == 18) && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The Context comes from a composition local and is used only to locate the
                    // pictures folder for the image fallback.
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    // Both flags are set up exactly as in branch 0, starting false and created
                    // once, but under this arm's own group keys.
                    composer.startReplaceGroup(-1876041943)
                    var swipedState = composer.rememberedValue()
                    val empty = Composers.empty
                    val policy = Dispatchers.structuralPolicy
                    if (swipedState === empty) {
                        swipedState = RuntimeHelpers.mutableStateOf(false, policy)
                        composer.updateRememberedValue(swipedState)
                    }
                    val isSwiped = swipedState as MutableState
                    composer.end(false)
                    composer.startReplaceGroup(-1876039831)
                    var swipedAsyncState = composer.rememberedValue()
                    if (swipedAsyncState === empty) {
                        swipedAsyncState = RuntimeHelpers.mutableStateOf(false, policy)
                        composer.updateRememberedValue(swipedAsyncState)
                    }
                    val isSwiped_async = swipedAsyncState as MutableState
                    composer.end(false)
                    val baseModifier = ModifierCompanion.instance
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.b
                    val backgroundColor = Theme.colorScheme(composer).background
                    val rectangleShape: Shape = ColorConverter.rectangleShape
                    // The column chain is the same as in branch 0: a_2.a with background, scroll,
                    // insets, the caller's padding, then b_2.i with 20f, 0f and 2.
                    val columnModifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.layout.b_2.f(
                            Spacers.insetsPadding(
                                Scrolling.verticalScroll(
                                    androidx.compose.foundation.a_2.a(fillMaxSize, backgroundColor, rectangleShape),
                                    Scrolling.rememberScrollState(composer)
                                )
                            ),
                            paddingValues
                        ), 20f, 0.0f, 2
                    )
                    val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                    val nodeFactory = NodeProperties.factory
                    // The column, box and image box nodes open in this order. They close at the
                    // two end(true) calls after the icon button and at the end(true) after the
                    // final 48 gap.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeProperties.setMeasurePolicy
                    RuntimeHelpers.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeProperties.setLocalMap
                    RuntimeHelpers.update(composer, columnLocals, setLocalMap)
                    val setCompositeKeyHash = NodeProperties.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        A0_2.v(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeProperties.setModifier
                    RuntimeHelpers.update(composer, columnMaterialized, setModifier)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, 24f))
                    val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val boxPolicy = Boxes.measurePolicy(Alignments.center, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentLocalMap()
                    val boxModifier = ComposedModifiers.materialize(composer, fillMaxWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, boxPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, boxLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        A0_2.v(boxHash, composer, boxHash, setCompositeKeyHash)
                    }
                    RuntimeHelpers.update(composer, boxModifier, setModifier)
                    // The launcher is set up as in branch 0, except that its result handler here
                    // is CallbackLambda 11 around onOpenAction.
                    val contract = ContentContract(2)
                    composer.startReplaceGroup(-1611344282)
                    val openAction = onOpenAction
                    val openChanged = composer.changed(openAction)
                    var openCallback = composer.rememberedValue()
                    if (openChanged || openCallback === empty) {
                        openCallback = CallbackLambda(11, openAction)
                        composer.updateRememberedValue(openCallback)
                    }
                    val onResult = openCallback as Function1<Any?, Any?>
                    composer.end(false)
                    val launcher = com.bumptech.glide.e_2.A(contract, onResult, composer)
                    // This arm has no placeholder. The image box is always composed, directly
                    // inside the centred full-width box and without a replace group around it.
                    val imageBoxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
                    val imageBoxHash = composer.compoundKeyHash
                    val imageBoxLocals = composer.currentLocalMap()
                    val imageBoxModifier = ComposedModifiers.materialize(composer, baseModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, imageBoxPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, imageBoxLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != imageBoxHash) {
                        A0_2.v(imageBoxHash, composer, imageBoxHash, setCompositeKeyHash)
                    }
                    RuntimeHelpers.update(composer, imageBoxModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    // The model is read as EditGoalUiState, and every later field and label value
                    // in this arm comes from it.
                    val goal = this.model as EditGoalUiState
                    // A picked URI takes priority. The fallback file below is used only when
                    // imageUri is null.
                    var imageUri: Uri? = goal.imageUri
                    // Without a picked image, fall back to the stored picture file
                    if (imageUri == null) {
                        val imageName = goal.imageName
                        // Looked up on every composition in which imageUri is null. For an
                        // imageName of "a.jpg", the URI points at a.jpg inside the
                        // DIRECTORY_PICTURES folder that this call returns.
                        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        imageUri = Uri.fromFile(File(externalFilesDir, imageName))
                    }
                    // The image uses the same 180 base, large-shape clip, surfaceVariant and
                    // rectangle shape as the picked-image path in branch 0.
                    LoyaltySerializer.image(
                        imageUri,
                        androidx.compose.foundation.a_2.a(
                            Clipping.clip(
                                androidx.compose.foundation.layout.c_2.j(baseModifier, 180f),
                                Theme.shapes(composer).large
                            ), Theme.colorScheme(composer).surfaceVariant, rectangleShape
                        ), composer
                    )
                    // The edit button uses LaunchLambda 2 and takes its content from
                    // EditGoalComposables; its colours match branch 0.
                    Theme.iconButton(
                        LaunchLambda(launcher, 2), boxScope.a(baseModifier, Alignments.topEnd), false, null,
                        Theme.iconButtonColors(Theme.colorScheme(composer).background, Theme.colorScheme(composer).primary, composer),
                        EditGoalComposables.buttonContent, composer, 1572864
                    )
                    // The first end(true) closes the image box and the second closes the
                    // full-width box, so the 32 gap that follows belongs to the column.
                    composer.end(true)
                    composer.end(true)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, 32f))
                    Texts.text(
                        BrushFactory.stringResource(2131886217, composer), null, Theme.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, Theme.typography(composer).labelLarge, composer, 0, 0, 65530
                    )
                    val spacingSmall = 8f
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingSmall))
                    // The title handler here is CallbackLambda 12, and from this point on the
                    // field labels come from EditGoalComposables.
                    composer.startReplaceGroup(438943745)
                    val firstAction = this.onFirstAction
                    val firstChanged = composer.changed(firstAction)
                    var firstCallback = composer.rememberedValue()
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = CallbackLambda(12, firstAction)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val onTitleChange = firstCallback as Function1<Any?, Any?>
                    composer.end(false)
                    val titleLabel = EditGoalComposables.titleLabel
                    val titleKeyboard = KeyboardOptions(1, 122)
                    TextFields.outlinedTextField(
                        goal.title, onTitleChange, fillMaxWidth, false, null, titleLabel, null, titleKeyboard, null, 0, 0, null, null, composer, 12583296, 196608,
                        8355704
                    )
                    val spacingMedium = 16f
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingMedium))
                    Texts.text(
                        BrushFactory.stringResource(2131886216, composer), null, Theme.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, Theme.typography(composer).labelLarge, composer, 0, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingSmall))
                    // The description handler is CallbackLambda 13, rebuilt when onSecondAction
                    // changes.
                    composer.startReplaceGroup(438977158)
                    val secondAction = onSecondAction
                    val secondChanged = composer.changed(secondAction)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = CallbackLambda(13, secondAction)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val onDescriptionChange = secondCallback as Function1<Any?, Any?>
                    composer.end(false)
                    val descriptionLabel = EditGoalComposables.descriptionLabel
                    val descriptionKeyboard = KeyboardOptions(1, 122)
                    TextFields.outlinedTextField(
                        goal.description, onDescriptionChange, fillMaxWidth, false, null, descriptionLabel, null, descriptionKeyboard, null, 0, 0, null, null, composer, 12583296, 196608,
                        8355704
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingMedium))
                    Texts.text(
                        BrushFactory.stringResource(2131886218, composer), null, Theme.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, Theme.typography(composer).labelLarge, composer, 0, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingSmall))
                    // The notes handler is CallbackLambda 14, rebuilt when onThirdAction changes.
                    composer.startReplaceGroup(439010370)
                    val thirdAction = onThirdAction
                    val thirdChanged = composer.changed(thirdAction)
                    var thirdCallback = composer.rememberedValue()
                    if (thirdChanged || thirdCallback === empty) {
                        thirdCallback = CallbackLambda(14, thirdAction)
                        composer.updateRememberedValue(thirdCallback)
                    }
                    val onNotesChange = thirdCallback as Function1<Any?, Any?>
                    composer.end(false)
                    val notesLabel = EditGoalComposables.notesLabel
                    val notesKeyboard = KeyboardOptions(1, 122)
                    TextFields.outlinedTextField(
                        goal.notes, onNotesChange, fillMaxWidth, false, null, notesLabel, null, notesKeyboard, null, 0, 0, null, null, composer, 12583296, 196608,
                        8355704
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingMedium))
                    Texts.text(
                        BrushFactory.stringResource(2131886213, composer), null, Theme.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, Theme.typography(composer).labelLarge, composer, 0, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingSmall))
                    val borderWidth = 1f
                    val selectedBorder = com.bumptech.glide.e_2.n(fillMaxWidth, borderWidth, Theme.colorScheme(composer).outline, Theme.shapes(composer).small)
                    composer.startReplaceGroup(439051035)
                    var showPickerCallback = composer.rememberedValue()
                    if (showPickerCallback === empty) {
                        // The row handler in this arm is StateLambda 1 around isSwiped, where
                        // branch 0 uses KProperty0 26. It is still created only once per slot.
                        showPickerCallback = StateLambda(isSwiped, 1)
                        composer.updateRememberedValue(showPickerCallback)
                    }
                    val onSelectedClick = showPickerCallback as Function0<Any?>
                    composer.end(false)
                    val selectedClickable = androidx.compose.foundation.a_2.d(selectedBorder, false, null, onSelectedClick, 7)
                    val endPadding = 12f
                    val selectedPadded = androidx.compose.foundation.layout.b_2.j(selectedClickable, spacingMedium, spacingMedium, endPadding, spacingMedium)
                    val startArrangement = Arrangements.start
                    val centerVertically = Alignments.centerVertically
                    val selectedRowPolicy = Rows.measurePolicy(startArrangement, centerVertically, composer, 0)
                    val selectedRowHash = composer.compoundKeyHash
                    val selectedRowLocals = composer.currentLocalMap()
                    val selectedRowModifier = ComposedModifiers.materialize(composer, selectedPadded)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, selectedRowPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, selectedRowLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != selectedRowHash) {
                        A0_2.v(selectedRowHash, composer, selectedRowHash, setCompositeKeyHash)
                    }
                    RuntimeHelpers.update(composer, selectedRowModifier, setModifier)
                    val valueColor = Theme.colorScheme(composer).onSurface
                    val selectedWeight = RowScopes.weight()
                    val valueStyle = Theme.typography(composer).bodyLarge
                    Texts.text(goal.selectedLabel, selectedWeight, valueColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 65528)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.n(spacingMedium))
                    IconViews.icon(LayoutUtils.pickerIcon(), null, null, Theme.colorScheme(composer).onSurfaceVariant, composer, 48, 4)
                    composer.end(true)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingMedium))
                    Texts.text(
                        BrushFactory.stringResource(2131886212, composer), null, Theme.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, Theme.typography(composer).labelLarge, composer, 0, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, spacingSmall))
                    val secondaryBorder = com.bumptech.glide.e_2.n(fillMaxWidth, borderWidth, Theme.colorScheme(composer).outline, Theme.shapes(composer).small)
                    composer.startReplaceGroup(439096512)
                    var showSecondaryCallback = composer.rememberedValue()
                    if (showSecondaryCallback === empty) {
                        // StateLambda 2 around isSwiped_async is used here, where branch 0 uses
                        // KProperty0 27.
                        showSecondaryCallback = StateLambda(isSwiped_async, 2)
                        composer.updateRememberedValue(showSecondaryCallback)
                    }
                    val onSecondaryClick = showSecondaryCallback as Function0<Any?>
                    composer.end(false)
                    val secondaryPadded = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.a_2.d(
                            secondaryBorder,
                            false, null, onSecondaryClick, 7
                        ), spacingMedium, spacingMedium, endPadding, spacingMedium
                    )
                    val secondaryRowPolicy = Rows.measurePolicy(startArrangement, centerVertically, composer, 0)
                    val secondaryRowHash = composer.compoundKeyHash
                    val secondaryRowLocals = composer.currentLocalMap()
                    val secondaryRowModifier = ComposedModifiers.materialize(composer, secondaryPadded)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, secondaryRowPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, secondaryRowLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != secondaryRowHash) {
                        A0_2.v(secondaryRowHash, composer, secondaryRowHash, setCompositeKeyHash)
                    }
                    RuntimeHelpers.update(composer, secondaryRowModifier, setModifier)
                    val secondaryColor = Theme.colorScheme(composer).onSurface
                    val secondaryWeight = RowScopes.weight()
                    val secondaryStyle = Theme.typography(composer).bodyLarge
                    Texts.text(goal.secondaryLabel, secondaryWeight, secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, secondaryStyle, composer, 0, 0, 65528)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.n(spacingMedium))
                    IconViews.icon(PickerIcons.icon(), null, null, Theme.colorScheme(composer).onSurfaceVariant, composer, 48, 4)
                    composer.end(true)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, 48f))
                    composer.end(true)
                    // This dialog group is always opened and closed, as in branch 0, so later
                    // slots keep their position.
                    composer.startReplaceGroup(-1875767537)
                    if (isSwiped.value as Boolean) {
                        // The picker state is seeded from this model's selectedValue, and only
                        // while isSwiped is true.
                        val pickerState = PickerStates.remember(goal.selectedValue, composer)
                        composer.startReplaceGroup(-1875759907)
                        var dismissCallback = composer.rememberedValue()
                        if (dismissCallback === empty) {
                            // The dismiss handler is StateLambda 3, built around the same isSwiped
                            // object as the row handler.
                            dismissCallback = StateLambda(isSwiped, 3)
                            composer.updateRememberedValue(dismissCallback)
                        }
                        val onDismiss = dismissCallback as Function0<Any?>
                        composer.end(false)
                        // Uses KProperty3 1 and GoalKtxKBlockingOperationManager 14 in place of
                        // the 0 and 13 used in branch 0. topContent is captured the same way.
                        LayoutUtils.pickerDialog(
                            pickerState, onDismiss, ComposableLambdas.remember(1497513235, composer, KProperty3(1, pickerState, isSwiped, topContent as Function1<Any?, Any?>)),
                            ComposableLambdas.remember(-1571788268, composer, GoalKtxKBlockingOperationManager(isSwiped, 14)), composer, 3504
                        )
                    }
                    composer.end(false)
                    // The secondary dialog is composed only while isSwiped_async is true, with
                    // StateLambda 5 as its dismiss handler and LambdaHolder 9 as its content.
                    if (isSwiped_async.value as Boolean) {
                        composer.startReplaceGroup(-1875731390)
                        var secondaryDismissCallback = composer.rememberedValue()
                        if (secondaryDismissCallback === empty) {
                            secondaryDismissCallback = StateLambda(isSwiped_async, 5)
                            composer.updateRememberedValue(secondaryDismissCallback)
                        }
                        val onSecondaryDismiss = secondaryDismissCallback as Function0<Any?>
                        composer.end(false)
                        com.bumptech.glide.d_2.c(
                            onSecondaryDismiss, ComposableLambdas.remember(1135332188, composer, LambdaHolder(goal, bottomContent as Function1<Any?, Any?>, isSwiped_async, 9)),
                            composer, 54
                        )
                    }
                }
            }
        }
        // Reached after either arm and after a skip alike; the return value carries no data.
        return UnitResult.INSTANCE
    }
}
