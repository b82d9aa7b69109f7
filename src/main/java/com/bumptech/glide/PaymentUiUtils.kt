/*
 * Provides static helpers that draw two Compose screens, a reorderable list of checkable steps and
 * a step's details page, plus utilities for selected text, packed Long values, accessibility
 * collection info, a sorted-key trie writer, activity-result launchers and emoji font provider
 * lookup. On the list path, j resolves a StepsViewModel, wires its one-shot events and hands its
 * state to i; on the details path, e resolves a DetailsViewModel and hands its state to d, which
 * builds rows with h. Each composable turns its changed mask into dirty bits, skips when nothing
 * changed, otherwise emits its nodes, and then stores a restart block holding the same arguments.
 */
package com.bumptech.glide

import accessibility.NodeInfoWrapper
import actions.InvokeAction
import actions.NavigateAction
import actions.ParamsAction
import actions.SuspendAction
import activity.BarColor
import activity.BarMode
import activity.EdgeStyle
import activityresult.KeyInit
import activityresult.LauncherHolder
import activityresult.Locals
import activityresult.ManagedLauncher
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.platform.LocalContext
import appkit.ReorderStates
import appkit.ViewModels
import callbacks.CheckIconRestart
import callbacks.RegisterLauncherEffect
import colors.ThemeColors
import com.google.android.gms.internal.measurement.A0_2
import com.google.android.gms.internal.play_billing.E_2
import common.CommonUi
import compat.SignatureHelper
import config.ConfigHolder
import content.StepItemsContent
import details.DetailsScreenRestart
import details.DetailsSingletons
import details.DetailsUiState
import details.DetailsViewModel
import dragging.DragModifiers
import draw.Clipping
import emoji.FontRequestConfig
import emoji.FontRequestLoader
import emoji.SignatureHelperApi28
import events.EventConsumer
import extras.DefaultExtras
import fonts.FontQuery
import geometry.PackedCornerRadius
import geometry.PackedOffset
import graphics.ColorValues
import graphics.Shapes
import graphics.SolidColor
import handlers.IndexedAction
import hit.HitTarget
import images.AsyncImages
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.RowLayout
import layout.Spacers
import lazylist.ListSupport
import material.AppColors
import material.Buttons
import material.ColorLocals
import material.DetailsRestart
import material.IconComponents
import material.InfoRowRestart
import material.ShapeLocals
import material.ShapeScheme
import material.TextComponents
import material.TextStyles
import material.TypographyLocals
import messages.TextRestart
import moves.MoveItemAction
import nav.Navigator
import node.Coordinator
import node.NodeLookup
import node.NodeOps
import packing.OffsetPacking
import pathing.PathBuilder
import payment.PaymentMethod
import progress.ProgressListener
import refs.BoundFunctionRef
import resources.AppResources
import result.RegistryOwner
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerConstants
import runtime.DisposableEffectImpl
import runtime.Marker
import runtime.MutableState
import saveable.Saveables
import scopelocals.ScopeLocals
import scopes.ScopedProvider
import scroll.Scrolling
import semantics.AccessibleNode
import semantics.CollectionSpec
import semantics.SemanticsGroup
import semantics.SemanticsKeys
import session.SessionHolder
import shapes.CornerShape
import shapes.ShapeDefaults
import shared.SharedState
import stepactions.DragEndAction
import stepactions.EventRef
import steps.StepsScreenRestart
import steps.StepsSingletons
import steps.StepsUiState
import steps.StepsViewModel
import steps.SwitchRowRestart
import steps.SyncStepsEffect
import steps.ToggleAction
import stepslist.StepsListRestart
import text.AnnotatedString
import text.TextRanges
import textinput.TextFieldValue
import textstyle.FontWeights
import textstyle.TextAlign
import trie.ByteSequence
import trie.TrieBuffer
import ui.Alignments
import ui.AttachableNode
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.Modifier
import vector.ImageVector
import vector.ImageVectorBuilder
import viewmodel.ViewModelLocals
import java.io.File
import java.util.Collections

/**
 * Abstract base whose companion members are all exported as JVM statics, so Java callers reach
 * them as e_2.t(...) and so on without going through the Companion object.
 */
abstract class e_2 {

    abstract fun y(value: Int)

    abstract fun z(typeface: Typeface, enabled: Boolean)

    companion object {
        @JvmField
        var a_3: ImageVector? = null

        @JvmField
        var b: ImageVector? = null

        @JvmField
        var d_3: ConfigHolder? = null

        @JvmField
        var e: SessionHolder? = null

        @JvmField
        val c = IndexedAction(2)

        @JvmField
        val f = IndexedAction(7)

        // Uses min and max of the selection, so a reversed selection still slices forward; for a
        // selection running from 5 back to 2 the result is characters 2 up to 5. A collapsed
        // selection yields an empty string.
        @JvmStatic
        fun t(value: TextFieldValue): AnnotatedString = value.annotatedString.subSequence(TextRanges.min(value.selection), TextRanges.max(value.selection))

        // Takes up to count characters after the selection's far end, clamped to the text length;
        // with text length 10, selection end 8 and count 5 it slices 8 up to 10 rather than
        // running past the end.
        @JvmStatic
        fun u(value: TextFieldValue, count: Int): AnnotatedString = value.annotatedString.subSequence(TextRanges.max(value.selection), Math.min(TextRanges.max(value.selection) + count, value.annotatedString.text.length))

        // Mirror of u for text before the selection: the start is clamped at 0, so a selection
        // starting at 2 with count 5 slices 0 up to 2.
        @JvmStatic
        fun v(value: TextFieldValue, count: Int): AnnotatedString = value.annotatedString.subSequence(Math.max(0, TextRanges.min(value.selection) - count), TextRanges.min(value.selection))

        // Maps a single-bit flag from 1 to 512 to its bit position, so 1 gives 0, 8 gives 3 and
        // 512 gives 9. Zero, combined flags such as 3 and any larger value fall to the else branch
        // and throw IllegalArgumentException with the offending type in the message.
        @JvmStatic
        fun w(type: Int): Int {
            when (type) {
                1 -> {
                    return 0
                }
                2 -> {
                    return 1
                }
                4 -> {
                    return 2
                }
                8 -> {
                    return 3
                }
                16 -> {
                    return 4
                }
                32 -> {
                    return 5
                }
                64 -> {
                    return 6
                }
                128 -> {
                    return 7
                }
                256 -> {
                    return 8
                }
                512 -> {
                    return 9
                }
                else -> throw IllegalArgumentException(A0_2.n(type, "type needs to be >= FIRST and <= LAST, type="))
            }
        }

        // The SYNCHRONIZED mode means concurrent first reads run the ScopedProvider initializer
        // only once; later reads return the cached value.
        @JvmStatic
        fun x(type: Class<*>): Lazy<*> {
            return lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScopedProvider(8, type))
        }

        // Draws a circular, clickable check icon: a themed checked icon in the primary color when
        // checked, otherwise a cached outlined-circle vector in the outline color. Tapping calls
        // onCheckedChange through a remembered ToggleAction built from the current checked value.
        @JvmStatic
        fun a(checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(1418723443)
            var dirty: Int
            // Each parameter has a three-bit slot in the mask, checked at bits 1-3 and the
            // callback at bits 4-6. When the caller left a slot at zero the composer is asked,
            // writing 4 (changed) or 2 (same) for the first slot and 32 or 16 for the second;
            // otherwise the caller's bits are kept.
            dirty = if ((changed and 0xe) == 0) (if (composer.changed(checked)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCheckedChange)) 32 else 16)
            }
            // 0x5b keeps bit 0 plus the same/changed bits of both slots; the value 18 means both
            // slots read "same" (2 plus 16) with nothing forced, so the whole body can be skipped
            // only in that case.
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = EmptyModifier.INSTANCE
                val clipped = Clipping.clip(androidx.compose.foundation.layout.c_2.j(modifier, 48f), ShapeDefaults.circle)
                composer.startReplaceGroup(-874128259)
                // The toggle captures both checked and the callback, so it must be rebuilt when
                // either slot reads changed (4 in the first, 32 in the second); otherwise an old
                // closure would flip a stale value.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var rememberedToggle = composer.rememberedValue()
                if (invalid || rememberedToggle == ComposerConstants.EMPTY) {
                    rememberedToggle = ToggleAction(0, onCheckedChange, checked)
                    composer.updateRememberedValue(rememberedToggle)
                }
                @Suppress("UNCHECKED_CAST")
                val onToggle = rememberedToggle as () -> Unit
                // Closes the replace group opened around the remembered toggle; start and end
                // calls must pair exactly or the composer's group structure goes out of step.
                composer.end(false)
                val clickable = androidx.compose.foundation.a_2.d(clipped, false, null, onToggle, 7)
                val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, clickable)
                val factory = NodeOps.constructor
                // Node emission pattern used throughout: on first insertion a new layout node is
                // created from the factory, on recomposition the existing node is reused, and then
                // measure policy, locals and modifier are pushed into it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeRuntime.set(composer, localMap, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // The composite key hash is written only on insertion or when the remembered hash
                // differs, avoiding a redundant update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    A0_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, materialized, NodeOps.setModifier)
                if (checked) {
                    // Each branch runs in its own replace group with a distinct key, so switching
                    // between checked and unchecked replaces that part of the tree instead of
                    // mixing slots of the two icons.
                    composer.startReplaceGroup(944795275)
                    IconComponents.icon(AppResources.checkedIcon(), null, androidx.compose.foundation.layout.c_2.j(modifier, 26f), (composer.consume(ColorLocals.LocalColorScheme) as AppColors).primary, composer, 432, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(945047150)
                    // Built once and cached for later compositions.
                    var cachedIcon = c_2.b
                    // The vector is built on first use and stored in c_2.b, so later compositions
                    // reuse the same ImageVector instead of rebuilding the path.
                    if (cachedIcon == null) {
                        val builder = ImageVectorBuilder("Outlined.Circle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val solidColor = SolidColor(ColorValues.black)
                        val path = PathBuilder(7)
                        // Two closed subpaths on a 24 by 24 viewport: an outer circle of radius 10
                        // around (12,12) traced top, left, bottom, right, and an inner circle of
                        // radius 8 traced bottom, left, top, right, the opposite direction.
                        path.moveTo(12.0f, 2.0f)
                        path.curveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f)
                        path.curveToRelative(0.0f, 5.53f, 4.47f, 10.0f, 10.0f, 10.0f)
                        path.reflectiveCurveToRelative(10.0f, -4.47f, 10.0f, -10.0f)
                        path.curveTo(22.0f, 6.47f, 17.53f, 2.0f, 12.0f, 2.0f)
                        path.close()
                        path.moveTo(12.0f, 20.0f)
                        path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        path.curveToRelative(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f)
                        path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                        path.curveTo(20.0f, 16.42f, 16.42f, 20.0f, 12.0f, 20.0f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, solidColor)
                        cachedIcon = builder.build()
                        c_2.b = cachedIcon
                    }
                    IconComponents.icon(cachedIcon, null, androidx.compose.foundation.layout.c_2.j(modifier, 26f), (composer.consume(ColorLocals.LocalColorScheme) as AppColors).outline, composer, 432, 0)
                    composer.end(false)
                }
                // end(true) closes the node group opened by startReusableNode, matching the box
                // that holds the icon.
                composer.end(true)
            }
            // endRestartGroup returns null when nothing in the body read observable state;
            // otherwise the block lets the runtime re-run this method alone with the same checked
            // value, callback and mask.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CheckIconRestart(checked, onCheckedChange, changed)
            }
        }

        @JvmStatic
        fun c(text: String, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(1884697370)
            // Unlike a, both slots are always filled from composer.changed, whatever the caller
            // passed.
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val filled = modifier.then(androidx.compose.foundation.layout.c_2.b)
                val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, filled)
                val factory = NodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeRuntime.set(composer, localMap, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    A0_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, materialized, NodeOps.setModifier)
                val colors = composer.consume(ColorLocals.LocalColorScheme) as AppColors
                // dirty and 0xe forwards only the text's slot, so the text composable can skip
                // when the string is unchanged.
                TextComponents.text(text, null, colors.onBackground, 0L, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, (composer.consume(TypographyLocals.LocalTypography) as TextStyles).bodyLarge, composer, dirty and 0xe, 0, 65018)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TextRestart(text, modifier, changed, 1)
            }
        }

        @JvmStatic
        fun i(uiState: StepsUiState, onCheckedChange: BoundFunctionRef, onDragEnd: BoundFunctionRef, onNavigateToCreateStep: () -> Unit, navigator: Navigator, composer: Composer, changed: Int) {
            composer.startRestartGroup(212828573)
            val modifier = EmptyModifier.INSTANCE
            val fillMaxSize = androidx.compose.foundation.layout.c_2.b
            val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, fillMaxSize)
            val factory = NodeOps.constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
            ComposeRuntime.set(composer, localMap, NodeOps.setLocalMap)
            val setKeyHash = NodeOps.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                A0_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.set(composer, materialized, NodeOps.setModifier)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val steps = uiState.steps
            val empty = steps.isEmpty()
            val rectangle = Shapes.rectangle
            // The empty branch paints the background color behind the message using a rectangle
            // shape.
            if (empty) {
                composer.startReplaceGroup(838151850)
                c(AppResources.stringResource(2131886589, composer), androidx.compose.foundation.a_2.a(modifier, (composer.consume(ColorLocals.LocalColorScheme) as AppColors).background, rectangle), composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(838434787)
                composer.startReplaceGroup(-388596978)
                // The list shown is a remembered state object, starting empty and compared
                // structurally, rather than uiState.steps directly, so drag moves can reorder it
                // locally through MoveItemAction.
                var rememberedItems = composer.rememberedValue()
                val emptyMarker = ComposerConstants.EMPTY
                if (rememberedItems == emptyMarker) {
                    rememberedItems = ComposeRuntime.mutableStateOf(emptyList<Any>(), Marker.structuralEquality)
                    composer.updateRememberedValue(rememberedItems)
                }
                val items = rememberedItems as MutableState<*>
                composer.end(false)
                // The effect is keyed on steps, so it restarts with SyncStepsEffect whenever the
                // view model delivers a different list, keeping the remembered items in step with
                // the state.
                ComposeRuntime.launchedEffect(composer, steps, SyncStepsEffect(uiState, items, null))
                composer.startReplaceGroup(-388589335)
                var rememberedMove = composer.rememberedValue()
                // MoveItemAction captures only the remembered items state, which never changes
                // identity, so it is built once and never invalidated.
                if (rememberedMove == emptyMarker) {
                    rememberedMove = MoveItemAction(items, 1)
                    composer.updateRememberedValue(rememberedMove)
                }
                val onMove = rememberedMove as Function2<*, *, *>
                composer.end(false)
                composer.startReplaceGroup(-388583039)
                // onDragEnd sits in slot 3 (bits 7-9, mask 0x380). With caller bits 0, xor with
                // 0x180 gives 384, above 256, so the composer is asked; with bits 256 (changed)
                // the second test is true; with bits 128 (same) the xor gives 256, not above, and
                // both tests fail.
                val dragEndChanged = (((changed and 0x380) xor 0x180) > 256 && composer.changed(onDragEnd)) || (changed and 0x180) == 256
                var rememberedDragEnd = composer.rememberedValue()
                if (dragEndChanged || rememberedDragEnd == emptyMarker) {
                    rememberedDragEnd = DragEndAction(9, onDragEnd)
                    composer.updateRememberedValue(rememberedDragEnd)
                }
                val onDragStop = rememberedDragEnd as Function2<*, *, *>
                composer.end(false)
                // The reorder state receives both move and drag-end callbacks; its listState also
                // drives the lazy column so scrolling and dragging share one list position.
                val reorderState = ReorderStates.rememberReorderState(onMove, onDragStop, composer)
                // The list modifier stacks background, reorder gestures and the draggable-list
                // wrapper in that order, and StepItemsContent renders each item with the check
                // callback and item navigator.
                ListSupport.lazyColumn(
                    DragModifiers.draggableList(
                        CommonUi.reorderGestures(androidx.compose.foundation.a_2.a(fillMaxSize, (composer.consume(ColorLocals.LocalColorScheme) as AppColors).background, rectangle), reorderState),
                        reorderState
                    ),
                    reorderState.listState,
                    androidx.compose.foundation.layout.b_2.a(0.0f, 12f, 1),
                    null, null, null, false,
                    StepItemsContent(items, reorderState, onCheckedChange, navigator, 2),
                    composer, 384, 248
                )
                composer.end(false)
            }
            // The button is emitted after the if/else, so it is drawn over both the empty message
            // and the list. Shifting changed right by 9 moves onNavigateToCreateStep's slot (bits
            // 10-12) into the button's first slot.
            CommonUi.addButton(onNavigateToCreateStep, androidx.compose.foundation.layout.b_2.g(boxScope.a(modifier, Alignments.bottomEnd), 16f), StepsSingletons.addIcon, composer,
                ((changed shr 9) and 0xe) or 0x180, 0)
            composer.end(true)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = StepsListRestart(uiState, onCheckedChange, onDragEnd, onNavigateToCreateStep, navigator, changed)
            }
        }

        @JvmStatic
        fun e(id: Long, sharedState: SharedState, navigator: Navigator, eventConsumer: EventConsumer, composer: Composer, changed: Int) {
            composer.startRestartGroup(816612170)
            val dirty = changed or (if (composer.changed(id)) 4 else 2) or (if (composer.changed(sharedState)) 32 else 16) or
                (if (composer.changedInstance(navigator)) 256 else 128) or (if (composer.changedInstance(eventConsumer)) 2048 else 1024)
            // 0x16db keeps bit 0 and the same/changed bits of all four slots; 1170 is every slot
            // reading "same" (2, 16, 128, 1024), the only case in which the body is skipped.
            if ((dirty and 0x16db) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-186482013)
                // Only the id is captured by ParamsAction, so the parameters lambda is rebuilt
                // only when the id slot reads 4 (changed).
                val idChanged = (dirty and 0xe) == 4
                var rememberedParams = composer.rememberedValue()
                if (idChanged || rememberedParams == ComposerConstants.EMPTY) {
                    rememberedParams = ParamsAction(8, id)
                    composer.updateRememberedValue(rememberedParams)
                }
                val parameters = rememberedParams as Function0<*>
                composer.end(false)
                composer.startReplaceableGroup(-1614864554)
                // Without a ViewModelStoreOwner in the composition no model can be resolved, so
                // the method throws instead of continuing.
                val owner = ViewModelLocals.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = DefaultExtras.of(owner, composer)
                val scope = ScopeLocals.current(composer)
                // The parameters lambda is handed over rather than its result, so it is evaluated
                // only if resolution needs to create a new model.
                val resolved = ViewModels.resolveViewModel(DetailsViewModel::class, owner.g(), extras, scope, parameters)
                composer.end(false)
                val viewModel = resolved as DetailsViewModel
                val state = ComposeRuntime.collectAsState(viewModel.uiState, composer)
                val onEvent = SuspendAction(viewModel, null, 11)
                // Events from sharedState.detailsEvents go to the model through SuspendAction; the
                // shift by 6 moves eventConsumer's slot (bits 10-12) into observeEvents' second
                // slot.
                CommonUi.observeEvents(sharedState.detailsEvents, eventConsumer, onEvent, composer, ((dirty shr 6) and 0x70) or 0x200)
                // The navigator is passed as d's onEdit, and 0x38e forwards just the id slot and
                // the navigator slot, which line up with d's first and third parameters.
                d(id, state.value as DetailsUiState, navigator, composer, dirty and 0x38e)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = DetailsScreenRestart(id, sharedState, navigator, eventConsumer, changed, 0)
            }
        }

        @JvmStatic
        fun d(id: Long, uiState: DetailsUiState, onEdit: Function1<*, *>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1072244104)
            // The id and onEdit slots are read from the composer only when the caller left them at
            // zero, while uiState is always compared.
            var dirty = (if ((changed and 0xe) == 0) (if (composer.changed(id)) 4 else 2) or changed else changed) or
                (if (composer.changed(uiState)) 32 else 16)
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(onEdit)) 256 else 128)
            }
            // 0x2db keeps bit 0 and the three slots' same/changed bits; 146 is 2 plus 16 plus 128,
            // all "same", so skipping needs every argument unchanged.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = EmptyModifier.INSTANCE
                val fillMaxSize = androidx.compose.foundation.layout.c_2.b
                val colorsLocal = ColorLocals.LocalColorScheme
                val background = (composer.consume(colorsLocal) as AppColors).background
                val rectangle = Shapes.rectangle
                val rootModifier = androidx.compose.foundation.a_2.a(fillMaxSize, background, rectangle)
                val topStart = Alignments.topStart
                val rootPolicy = BoxLayout.measurePolicy(topStart, false)
                val rootKeyHash = composer.compoundKeyHash
                val rootLocals = composer.currentCompositionLocalMap()
                val rootMaterialized = ComposedModifiers.materialize(composer, rootModifier)
                val factory = NodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                ComposeRuntime.set(composer, rootPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.setLocalMap
                ComposeRuntime.set(composer, rootLocals, setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                    A0_2.v(rootKeyHash, composer, rootKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                ComposeRuntime.set(composer, rootMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                val context = composer.consume(LocalContext) as Context
                // Scroll state is remembered, so the scroll position survives recomposition; the
                // 20 horizontal units match the bottom box's padding below.
                val scrolled = Scrolling.verticalScroll(modifier, Scrolling.rememberScrollState(composer))
                val horizontalPadding = 20f
                val padded = androidx.compose.foundation.layout.b_2.i(scrolled, horizontalPadding, 0.0f, 2)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
                ComposeRuntime.set(composer, columnLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    A0_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, columnMaterialized, setModifier)
                val sectionSpacing = 24f
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionSpacing))
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                val imagePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                val imageKeyHash = composer.compoundKeyHash
                val imageLocals = composer.currentCompositionLocalMap()
                val imageMaterialized = ComposedModifiers.materialize(composer, fillMaxWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, imagePolicy, setMeasurePolicy)
                ComposeRuntime.set(composer, imageLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != imageKeyHash) {
                    A0_2.v(imageKeyHash, composer, imageKeyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, imageMaterialized, setModifier)
                val imageName = uiState.imageName
                // The image is looked up by name in the app's external Pictures folder, so
                // uiState.imageName must be a file name relative to that folder.
                val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                AsyncImages.image(
                    Uri.fromFile(File(externalFilesDir, imageName)),
                    androidx.compose.foundation.a_2.a(
                        Clipping.clip(androidx.compose.foundation.layout.c_2.j(modifier, 180f), (composer.consume(ShapeLocals.LocalShapes) as ShapeScheme).large),
                        (composer.consume(colorsLocal) as AppColors).surfaceVariant, rectangle
                    ),
                    composer
                )
                // Closes the image box; the next end(true) further down closes the scrolling
                // column, and the last two close the bottom box and the root box.
                composer.end(true)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionSpacing))
                val nameColor = (composer.consume(colorsLocal) as AppColors).onBackground
                val centered = TextAlign(3)
                val nameStyle = (composer.consume(TypographyLocals.LocalTypography) as TextStyles).titleLarge
                TextComponents.text(uiState.name, fillMaxWidth, nameColor, 0L, null, null, 0L, null, centered, 0L, 0, false, 0, 0, nameStyle, composer, 48, 0, 65016)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, 32f))
                val descriptionLabel = AppResources.stringResource(2131886216, composer)
                composer.startReplaceGroup(2120691831)
                val description = uiState.description
                // An empty description falls back to a string resource shared with the note row,
                // so the row is never blank.
                val descriptionText = if (description.length == 0) AppResources.stringResource(2131886233, composer) else description
                composer.end(false)
                h(descriptionLabel, descriptionText, composer, 0)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionSpacing))
                val noteLabel = AppResources.stringResource(2131886218, composer)
                composer.startReplaceGroup(2120701463)
                val note = uiState.note
                val noteText = if (note.length == 0) AppResources.stringResource(2131886233, composer) else note
                composer.end(false)
                h(noteLabel, noteText, composer, 0)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionSpacing))
                // Date and time come straight from uiState with no fallback, unlike description
                // and note.
                h(AppResources.stringResource(2131886213, composer), uiState.date, composer, 0)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionSpacing))
                h(AppResources.stringResource(2131886212, composer), uiState.time, composer, 0)
                // The bottom box drawn afterwards in the same root box overlaps the column, so
                // this trailing space lets the last row scroll out from under the edit button.
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, 120f))
                composer.end(true)
                // The bottom box is aligned bottomCenter within the root box, filled with the
                // background color so scrolled content does not show through, and padded
                // horizontally to match the column.
                val bottomModifier = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.a_2.a(boxScope.a(modifier, Alignments.bottomCenter).then(fillMaxWidth), (composer.consume(colorsLocal) as AppColors).background, rectangle),
                    horizontalPadding, 16f
                )
                val bottomPolicy = BoxLayout.measurePolicy(topStart, false)
                val bottomKeyHash = composer.compoundKeyHash
                val bottomLocals = composer.currentCompositionLocalMap()
                val bottomMaterialized = ComposedModifiers.materialize(composer, bottomModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, bottomPolicy, setMeasurePolicy)
                ComposeRuntime.set(composer, bottomLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != bottomKeyHash) {
                    A0_2.v(bottomKeyHash, composer, bottomKeyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, bottomMaterialized, setModifier)
                composer.startReplaceGroup(2120730803)
                // NavigateAction captures both onEdit and id, so it is rebuilt when either slot
                // reads changed (4 for id, 256 for onEdit).
                val editChanged = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
                var rememberedEdit = composer.rememberedValue()
                if (editChanged || rememberedEdit == ComposerConstants.EMPTY) {
                    rememberedEdit = NavigateAction(onEdit, id)
                    composer.updateRememberedValue(rememberedEdit)
                }
                @Suppress("UNCHECKED_CAST")
                val onEditClick = rememberedEdit as () -> Unit
                composer.end(false)
                val buttonContent = DetailsSingletons.content
                // The button's label comes from a shared singleton composable, so only the click
                // action varies between details pages.
                Buttons.button(onEditClick, fillMaxWidth, false, null, null, null, null, buttonContent, composer, 805306416)
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = DetailsRestart(id, uiState, onEdit, changed)
            }
        }

        @JvmStatic
        fun g(modifier: Modifier, title: String, description: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1245222900)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(title)) 32 else 16) or
                (if (composer.changed(description)) 256 else 128) or (if (composer.changed(checked)) 2048 else 1024) or
                (if (composer.changedInstance(onCheckedChange)) 16384 else 8192) or (if (composer.changedInstance(onClick)) 131072 else 65536)
            // 0x5b6db keeps bit 0 and the same/changed bits of all six slots; 74898 (0x12492) is
            // every slot reading "same", the only case that skips.
            if ((dirty and 0x5b6db) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                val rowModifier = modifier.then(fillMaxWidth)
                composer.startReplaceGroup(1007057739)
                // onClick sits in slot 5 (bits 16-18, mask 0x70000); 131072 there means changed,
                // so the remembered click wrapper is replaced.
                val clickChanged = (dirty and 0x70000) == 131072
                var rememberedClick = composer.rememberedValue()
                if (clickChanged || rememberedClick == ComposerConstants.EMPTY) {
                    rememberedClick = InvokeAction(5, onClick)
                    composer.updateRememberedValue(rememberedClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onRowClick = rememberedClick as () -> Unit
                composer.end(false)
                // Clickability is applied before the padding, so the whole padded row area
                // responds to taps.
                val padded = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.a_2.d(rowModifier, false, null, onRowClick, 7),
                    10f, 0.0f, 20f, 0.0f, 10)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(composer, padded)
                val factory = NodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.setLocalMap
                ComposeRuntime.set(composer, rowLocals, setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    A0_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                ComposeRuntime.set(composer, rowMaterialized, setModifier)
                // Shifting right by 9 moves checked (bits 10-12) and onCheckedChange (bits 13-15)
                // into bits 1-6, the first two slots of a, and 0x7e drops every other bit.
                a(checked, onCheckedChange, composer, (dirty shr 9) and 0x7e)
                val emptyModifier = EmptyModifier.INSTANCE
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.n(6f))
                val columnModifier = androidx.compose.foundation.layout.b_2.i(fillMaxWidth, 0.0f, 16f, 1)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
                ComposeRuntime.set(composer, columnLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    A0_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, columnMaterialized, setModifier)
                // Title color and weight both follow checked, so a checked row stands out in color
                // and weight.
                val titleColor: Long
                if (checked) {
                    composer.startReplaceGroup(17917940)
                    titleColor = ThemeColors.checkedColor(composer.consume(ColorLocals.LocalColorScheme) as AppColors, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(17919717)
                    titleColor = (composer.consume(ColorLocals.LocalColorScheme) as AppColors).onBackground
                    composer.end(false)
                }
                val emphasized = FontWeights.emphasized
                val titleWeight = if (checked) emphasized else null
                val typographyLocal = TypographyLocals.LocalTypography
                TextComponents.text(title, fillMaxWidth, titleColor, 0L, null, null, 0L, titleWeight, null, 0L, 2, false, 2, 0, (composer.consume(typographyLocal) as TextStyles).bodyLarge, composer,
                    ((dirty shr 3) and 0xe) or 0x30, 3120, 55032)
                composer.startReplaceGroup(17928647)
                // The description and the spacer above it are emitted only for a non-empty
                // description, so rows without one stay compact.
                if (description.length > 0) {
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(emptyModifier, 4f))
                    val descriptionColor: Long
                    if (checked) {
                        composer.startReplaceGroup(17936820)
                        descriptionColor = ThemeColors.checkedColor(composer.consume(ColorLocals.LocalColorScheme) as AppColors, composer)
                    } else {
                        composer.startReplaceGroup(17938604)
                        descriptionColor = (composer.consume(ColorLocals.LocalColorScheme) as AppColors).onSurfaceVariant
                    }
                    // One end serves whichever branch group was opened above, since each branch
                    // starts exactly one group.
                    composer.end(false)
                    TextComponents.text(description, fillMaxWidth, descriptionColor, 0L, null, null, 0L, if (checked) emphasized else null, null, 0L, 2, false, 2, 0,
                        (composer.consume(typographyLocal) as TextStyles).bodySmall, composer, ((dirty shr 6) and 0xe) or 0x30, 3120, 55032)
                }
                composer.end(false)
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SwitchRowRestart(modifier, title, description, checked, onCheckedChange, onClick, changed)
            }
        }

        @JvmStatic
        fun h(title: String, description: String, composer: Composer, changed: Int) {
            composer.startRestartGroup(1671535840)
            val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(description)) 32 else 16)
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = EmptyModifier.INSTANCE
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, fillMaxWidth)
                val factory = NodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                ComposeRuntime.set(composer, localMap, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    A0_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, materialized, NodeOps.setModifier)
                val colorsLocal = ColorLocals.LocalColorScheme
                val titleColor = (composer.consume(colorsLocal) as AppColors).onBackground
                val typographyLocal = TypographyLocals.LocalTypography
                TextComponents.text(title, fillMaxWidth, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as TextStyles).titleSmall, composer,
                    (dirty and 0xe) or 0x30, 0, 65528)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, 8f))
                TextComponents.text(description, fillMaxWidth, (composer.consume(colorsLocal) as AppColors).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.consume(typographyLocal) as TextStyles).bodyLarge, composer, ((dirty shr 3) and 0xe) or 0x30, 0, 65528)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = InfoRowRestart(title, description, changed)
            }
        }

        @JvmStatic
        fun k(paymentMethods: ArrayList<*>): ArrayList<String> {
            val names = ArrayList<String>(paymentMethods.size)
            val size = paymentMethods.size
            var index = 0
            while (index < size) {
                // Every element must be a PaymentMethod; anything else fails this cast with
                // ClassCastException.
                val method = paymentMethods[index] as PaymentMethod
                index++
                val name = when (method) {
                    PaymentMethod.BISTRO -> "bistro"
                    PaymentMethod.CARD -> "card"
                    PaymentMethod.MOBILE -> "mobile"
                    PaymentMethod.SBOLPAY -> "sbolpay"
                    PaymentMethod.TBANK_P -> "tbank_p"
                    PaymentMethod.NEW -> "new"
                }
                names.add(name)
            }
            return names
        }

        @JvmStatic
        fun A(contract: E_2, onResult: Function1<*, *>, composer: Composer): ManagedLauncher {
            ComposeRuntime.rememberUpdatedState(contract, composer)
            // Holding onResult as updated state lets the registered callback reach the newest
            // lambda without registering again when only the lambda changes.
            val currentOnResult = ComposeRuntime.rememberUpdatedState(onResult, composer)
            // The registry key is generated once and kept by rememberSaveable, so the same key is
            // used after the state is restored.
            val key = Saveables.rememberSaveable(arrayOfNulls<Any>(0), null, KeyInit.generator, composer, 3072, 6) as String
            // A registry owner provided through the composition wins; the context chain is
            // searched only when none was provided.
            var owner = composer.consume(Locals.registryOwner) as RegistryOwner?
            if (owner == null) {
                composer.startReplaceGroup(1006590171)
                var context: Context? = composer.consume(LocalContext) as Context
                // Walks the wrapper chain until a registry owner is found.
                while (context is ContextWrapper && context !is RegistryOwner) {
                    context = context.baseContext
                }
                // After the loop the context is either a RegistryOwner wrapper or no longer a
                // ContextWrapper; only the first case yields an owner.
                owner = if (context is ContextWrapper) context as RegistryOwner else null
            } else {
                composer.startReplaceGroup(1006589303)
            }
            composer.end(false)
            // The launcher cannot work without a registry, so a missing owner is an error rather
            // than a null result.
            if (owner == null) {
                throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            }
            val registry = owner.registry()
            var rememberedHolder = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (rememberedHolder == empty) {
                // Holder and launcher are created once and kept; the launcher forwards through the
                // holder, so re-registration updates the holder while callers keep the same
                // launcher.
                rememberedHolder = LauncherHolder()
                composer.updateRememberedValue(rememberedHolder)
            }
            val launcherHolder = rememberedHolder as LauncherHolder
            var rememberedLauncher = composer.rememberedValue()
            if (rememberedLauncher == empty) {
                rememberedLauncher = ManagedLauncher(launcherHolder)
                composer.updateRememberedValue(rememberedLauncher)
            }
            val launcher = rememberedLauncher as ManagedLauncher
            // The registration lambda is rebuilt when any captured value changes identity or
            // value, so it never registers against a stale registry, key or contract.
            val effectChanged = composer.changedInstance(launcherHolder) or composer.changedInstance(registry) or composer.changed(key) or
                composer.changedInstance(contract) or composer.changed(currentOnResult)
            var rememberedEffect = composer.rememberedValue()
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = RegisterLauncherEffect(launcherHolder, registry, key, contract, currentOnResult, 6)
                composer.updateRememberedValue(rememberedEffect)
            }
            val registerEffect = rememberedEffect as Function1<*, *>
            // A new DisposableEffectImpl around the registration lambda is remembered only when
            // registry, key or contract changes, matching the keys that require registering again.
            val disposableChanged = composer.changed(registry) or composer.changed(key) or composer.changed(contract)
            val rememberedDisposable = composer.rememberedValue()
            if (disposableChanged || rememberedDisposable == empty) {
                composer.updateRememberedValue(DisposableEffectImpl(registerEffect))
            }
            return launcher
        }

        @JvmStatic
        fun B(offset: Long): Long {
            val x = Math.round(PackedOffset.x(offset))
            return (Math.round(PackedOffset.y(offset)).toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        @JvmStatic
        fun C(nodeInfo: NodeInfoWrapper, node: AccessibleNode) {
            val collectionInfo = node.config().props.get(SemanticsKeys.collectionInfo) as CollectionSpec?
            val info = nodeInfo.info
            if (collectionInfo != null) {
                info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(collectionInfo.rowCount, collectionInfo.columnCount, false, 0))
                return
            }
            val selectable = ArrayList<AccessibleNode>()
            // Only children that carry a selected property count, so other content inside the
            // group does not change the reported size.
            if (node.config().props.get(SemanticsKeys.selectableGroup) != null) {
                val children = AccessibleNode.children(node, 4)
                val size = children.size
                for (index in 0 until size) {
                    val child = children[index] as AccessibleNode
                    if (child.config().props.containsKey(SemanticsKeys.selected)) {
                        selectable.add(child)
                    }
                }
            }
            if (!selectable.isEmpty()) {
                // When p reports that the children spread more horizontally, the result is one row
                // with N columns; otherwise N rows in one column. With one selectable child p
                // returns true, giving one row and one column.
                val vertical = p(selectable)
                info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(if (vertical) 1 else selectable.size, if (vertical) selectable.size else 1,
                    false, 0))
            }
        }

        @JvmStatic
        fun D(nodeInfo: NodeInfoWrapper, node: AccessibleNode) {
            if (node.config().props.get(SemanticsKeys.collectionItemInfo) != null) {
                throw ClassCastException()
            }
            val parent = node.parent()
            if (parent != null) {
                if (parent.config().props.get(SemanticsKeys.selectableGroup) != null) {
                    val collectionInfo = parent.config().props.get(SemanticsKeys.collectionInfo) as CollectionSpec?
                    if (collectionInfo == null || collectionInfo.rowCount >= 0 && collectionInfo.columnCount >= 0) {
                        if (node.config().props.containsKey(SemanticsKeys.selected)) {
                            val selectable = ArrayList<AccessibleNode>()
                            val siblings = AccessibleNode.children(parent, 4)
                            val size = siblings.size
                            var position = 0
                            for (index in 0 until size) {
                                val sibling = siblings[index] as AccessibleNode
                                if (sibling.config().props.containsKey(SemanticsKeys.selected)) {
                                    selectable.add(sibling)
                                    // Position counts selectable siblings placed earlier; with
                                    // siblings at place orders 0, 1 and 2, the node at 2 gets
                                    // position 2.
                                    if (sibling.layoutNode.placeOrder() < node.layoutNode.placeOrder()) {
                                        position++
                                    }
                                }
                            }
                            if (!selectable.isEmpty()) {
                                val vertical = p(selectable)
                                // For a horizontal layout (p true) the item lands at row 0, column
                                // position; otherwise at row position, column 0, each spanning one
                                // cell.
                                val rowIndex = if (vertical) 0 else position
                                val columnIndex = if (vertical) position else 0
                                val selected = node.config().props.get(SemanticsKeys.selected)
                                val itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex,
                                    1, columnIndex, 1, false, (selected ?: false) as Boolean)
                                nodeInfo.info.setCollectionItemInfo(itemInfo)
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun E(radius: Long, amount: Float): Long {
            return b(Math.max(0.0f, PackedCornerRadius.x(radius) - amount), Math.max(0.0f, PackedCornerRadius.y(radius) - amount))
        }

        @JvmStatic
        fun F(index: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (i in 0 until 3) {
                val value = values[i]
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun b(x: Float, y: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(x).toLong()
            return (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun f(high: Int, low: Int): Long {
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        @JvmStatic
        fun j(id: Long, sharedState: SharedState, navigator: Navigator, itemNavigator: Navigator, progressListener: ProgressListener, onAllStepsCompleted: () -> Unit,
            eventConsumer: EventConsumer, composer: Composer, changed: Int) {
            composer.startRestartGroup(-119085497)
            val dirty = changed or (if (composer.changed(id)) 4 else 2) or (if (composer.changed(sharedState)) 32 else 16) or
                (if (composer.changedInstance(navigator)) 256 else 128) or (if (composer.changedInstance(itemNavigator)) 2048 else 1024) or
                (if (composer.changedInstance(progressListener)) 16384 else 8192) or (if (composer.changedInstance(onAllStepsCompleted)) 131072 else 65536) or
                (if (composer.changedInstance(eventConsumer)) 1048576 else 524288)
            // 0x2db6db keeps bit 0 and the same/changed bits of all seven slots; 599186 (0x92492)
            // is every slot reading "same", the only case that skips.
            if ((0x2db6db and dirty) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-1969014111)
                // idBits is reused below, since both the parameters lambda and the navigate action
                // capture id.
                val idBits = dirty and 0xe
                val idChanged = idBits == 4
                var rememberedParams = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (idChanged || rememberedParams == empty) {
                    rememberedParams = ParamsAction(3, id)
                    composer.updateRememberedValue(rememberedParams)
                }
                val parameters = rememberedParams as Function0<*>
                composer.end(false)
                composer.startReplaceableGroup(-1614864554)
                val owner = ViewModelLocals.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = DefaultExtras.of(owner, composer)
                val scope = ScopeLocals.current(composer)
                val resolved = ViewModels.resolveViewModel(StepsViewModel::class, owner.g(), extras, scope, parameters)
                composer.end(false)
                val viewModel = resolved as StepsViewModel
                val state = ComposeRuntime.collectAsState(viewModel.uiState, composer)
                val onEvent = SuspendAction(viewModel, null, 4)
                // Shifting by 15 moves eventConsumer's slot (bits 19-21) into observeEvents'
                // second slot.
                CommonUi.observeEvents(sharedState.stepsEvents, eventConsumer, onEvent, composer, ((dirty shr 15) and 0x70) or 0x200)
                val progressEvent = (state.value as StepsUiState).progressEvent
                // Once the progress event is handled, the view model is told through
                // onConsumedProgressUpdatedEvent so the same event is not delivered again.
                val onProgressConsumed = EventRef(0, viewModel, StepsViewModel::class.java, "onConsumedProgressUpdatedEvent",
                    "onConsumedProgressUpdatedEvent()V", 0, 19)
                composer.startReplaceGroup(-1969002132)
                // progressListener's slot is bits 13-15 (mask 0xe000); 16384 means changed, so the
                // handler is rebuilt with the new listener.
                val listenerChanged = (dirty and 0xe000) == 16384
                var rememberedProgress = composer.rememberedValue()
                if (listenerChanged || rememberedProgress == empty) {
                    rememberedProgress = SuspendAction(progressListener, null, 5)
                    composer.updateRememberedValue(rememberedProgress)
                }
                val onProgress = rememberedProgress as Function1<*, *>
                composer.end(false)
                CommonUi.observeEvents(progressEvent, onProgressConsumed, onProgress, composer, 512)
                val completedEvent = (state.value as StepsUiState).completedEvent
                val onCompletedConsumed = EventRef(0, viewModel, StepsViewModel::class.java, "onConsumedAllStepsCompletedEvent",
                    "onConsumedAllStepsCompletedEvent()V", 0, 20)
                composer.startReplaceGroup(-1968996594)
                // onAllStepsCompleted sits in slot 5 (mask 0x70000); 131072 means changed and
                // rebuilds the completion handler.
                val completedChanged = (0x70000 and dirty) == 131072
                var rememberedCompleted = composer.rememberedValue()
                if (completedChanged || rememberedCompleted == empty) {
                    rememberedCompleted = SuspendAction(onAllStepsCompleted, null, 6)
                    composer.updateRememberedValue(rememberedCompleted)
                }
                val onCompleted = rememberedCompleted as Function1<*, *>
                composer.end(false)
                CommonUi.observeEvents(completedEvent, onCompletedConsumed, onCompleted, composer, 512)
                val value = state.value as StepsUiState
                // These references are created fresh on each composition and bind the view model's
                // onCheckedChange(id, checked) and onDragEnd(from, to).
                val onCheckedChange = BoundFunctionRef(2, viewModel, StepsViewModel::class.java, "onCheckedChange", "onCheckedChange(JZ)V", 0, 1)
                val onDragEnd = BoundFunctionRef(2, viewModel, StepsViewModel::class.java, "onDragEnd", "onDragEnd(II)V", 0, 2)
                composer.startReplaceGroup(-1968989781)
                // The create-step action captures both navigator and id, so it is rebuilt when
                // either slot reads changed.
                val navigateChanged = ((dirty and 0x380) == 256) or (idBits == 4)
                var rememberedNavigate = composer.rememberedValue()
                if (navigateChanged || rememberedNavigate == empty) {
                    rememberedNavigate = NavigateAction(2, id, navigator)
                    composer.updateRememberedValue(rememberedNavigate)
                }
                @Suppress("UNCHECKED_CAST")
                val onNavigate = rememberedNavigate as () -> Unit
                composer.end(false)
                // Shifting left by 3 moves itemNavigator's slot (bits 10-12) into bits 13-15, the
                // slot of i's navigator parameter.
                i(value, onCheckedChange, onDragEnd, onNavigate, itemNavigator, composer, ((dirty shl 3) and 0xe000) or 8)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = StepsScreenRestart(id, sharedState, navigator, itemNavigator, progressListener, onAllStepsCompleted, eventConsumer, changed)
            }
        }

        // Looks up package info only for its failure: the result is dropped, so the call throws
        // NameNotFoundException when the package is not installed and otherwise has no visible
        // effect. API 33 and later take the overload whose flags come from c_2.c().
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun l(appContext: Context, packageName: String) {
            val sdkInt = Build.VERSION.SDK_INT
            val packageManager = appContext.packageManager
            if (sdkInt >= 33) {
                packageManager.getPackageInfo(packageName, io.appmetrica.analytics.coreutils.internal.services.c_2.c())
                return
            }
            packageManager.getPackageInfo(packageName, 0)
        }

        // True when the position lies inside the attached node's bounds in root coordinates.
        @JvmStatic
        fun m(target: HitTarget, position: Long): Boolean {
            if ((target as AttachableNode).node.isAttached) {
                val coordinator = NodeLookup.layoutNodeOf(target).nodes.outer as Coordinator
                if (coordinator.tail.isAttached) {
                    // Size packs width in the high 32 bits and height in the low 32;
                    // localToRoot(0L) maps the node's local origin, its top-left corner, into root
                    // coordinates.
                    val size = coordinator.size
                    val topLeft = coordinator.localToRoot(0L)
                    val left = PackedOffset.x(topLeft)
                    val top = PackedOffset.y(topLeft)
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = PackedOffset.x(position)
                    // Both edges are inclusive: with top-left (10, 20) and size 100 by 50, a
                    // position (110, 70) hits while (111, 70) does not.
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = PackedOffset.y(position)
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun n(modifier: Modifier, width: Float, color: Long, shape: CornerShape): Modifier {
            val brush = SolidColor(color)
            return modifier.then(BorderModifierNodeElement(width, brush, shape))
        }

        // Recursively encodes the sorted keys in [start, end) as a trie of ints, starting at the given depth.
        @JvmStatic
        fun o(baseOffset: Long, out: TrieBuffer, depth: Int, keys: ArrayList<*>, start: Int, end: Int, values: ArrayList<*>) {
            // The range must be non-empty and every key at least depth bytes long; keys must also
            // be sorted, since equal bytes at depth are grouped by scanning neighbours.
            require(start < end)
            for (index in start until end) {
                require((keys[index] as ByteSequence).size() >= depth)
            }
            var from = start
            var first = keys[from] as ByteSequence
            val last = keys[end - 1] as ByteSequence
            val prefixValue: Int
            // A key ending exactly at depth sorts first and becomes this node's prefix value; -1
            // marks that no key ends here.
            if (depth == first.size()) {
                prefixValue = (values[from] as Number).toInt()
                from++
                first = keys[from] as ByteSequence
            } else {
                prefixValue = -1
            }
            // Branch node: [choiceCount, prefixValue, each distinct byte, one slot per byte], with
            // children appended after. A slot holds the value directly when one key ends right
            // after that byte, else a negated pointer to the child node.
            if (first.byteAt(depth) != last.byteAt(depth)) {
                var choiceCount = 1
                for (index in from + 1 until end) {
                    if ((keys[index - 1] as ByteSequence).byteAt(depth) != (keys[index] as ByteSequence).byteAt(depth)) {
                        choiceCount++
                    }
                }
                // Positions are counted in ints, hence the division by 4; the first child starts
                // after the two header ints, the choiceCount bytes and the choiceCount slots.
                val childOffset = out.size / 4L + baseOffset + 2 + choiceCount * 2
                out.writeInt(choiceCount)
                out.writeInt(prefixValue)
                for (index in from until end) {
                    val current = (keys[index] as ByteSequence).byteAt(depth)
                    if (index == from || current != (keys[index - 1] as ByteSequence).byteAt(depth)) {
                        // Bytes are written unsigned, 0 to 255, in the keys' sorted order.
                        out.writeInt(current.toInt() and 0xff)
                    }
                }
                val children = TrieBuffer()
                var rangeStart = from
                while (rangeStart < end) {
                    val rangeByte = (keys[rangeStart] as ByteSequence).byteAt(depth)
                    val next = rangeStart + 1
                    var rangeEnd = next
                    while (rangeEnd < end && rangeByte == (keys[rangeEnd] as ByteSequence).byteAt(depth)) {
                        rangeEnd++
                    }
                    // Values sit inline only for a single key ending right after the byte; any
                    // longer range becomes a child node.
                    if (next == rangeEnd && depth + 1 == (keys[rangeStart] as ByteSequence).size()) {
                        out.writeInt((values[rangeStart] as Number).toInt())
                    } else {
                        // The pointer is negated, and the child's position is childOffset plus
                        // whatever children have already been written.
                        out.writeInt((children.size / 4L + childOffset).toInt() * -1)
                        o(childOffset, children, depth + 1, keys, rangeStart, rangeEnd, values)
                    }
                    rangeStart = rangeEnd
                }
                out.writeAll(children)
                return
            }
            // Run node: all keys share the byte at depth, so the shared bytes of the first and
            // last key are stored once as [-commonCount, prefixValue, bytes, slot].
            val min = Math.min(first.size(), last.size())
            var commonCount = 0
            var scan = depth
            while (scan < min && first.byteAt(scan) == last.byteAt(scan)) {
                commonCount++
                scan++
            }
            // For keys "ab" and "ac" at depth 0 with baseOffset 0 this gives [-1, -1, 97, -4]
            // followed at index 4 by the branch [2, -1, 98, 99, value of ab, value of ac].
            val childOffset = out.size / 4L + baseOffset + 2 + commonCount + 1L
            out.writeInt(-commonCount)
            out.writeInt(prefixValue)
            val commonEnd = depth + commonCount
            for (index in depth until commonEnd) {
                out.writeInt(first.byteAt(index).toInt() and 0xff)
            }
            // With one key left it must end where the shared bytes end, and its value fills the
            // slot.
            if (from + 1 == end) {
                check(commonEnd == (keys[from] as ByteSequence).size())
                out.writeInt((values[from] as Number).toInt())
                return
            }
            val child = TrieBuffer()
            // child is still empty here, so the pointer is simply -childOffset; the recursion then
            // continues from commonEnd with the same key range.
            out.writeInt((child.size / 4L + childOffset).toInt() * -1)
            o(childOffset, child, commonEnd, keys, from, end, values)
            out.writeAll(child)
        }

        // True when the summed distances between neighbours are larger horizontally than vertically.
        @JvmStatic
        fun p(nodes: ArrayList<*>): Boolean {
            // Sums the distances between consecutive bounding-box centers separately per axis and
            // returns true when the horizontal sum exceeds the vertical one. Fewer than two nodes
            // return true without measuring.
            if (nodes.size >= 2) {
                val deltas: List<*>
                if (nodes.size != 0 && nodes.size != 1) {
                    val offsets = ArrayList<PackedOffset>()
                    deltas = offsets
                    var previous = nodes[0]
                    val lastIndex = nodes.lastIndex
                    var index = 0
                    while (index < lastIndex) {
                        index++
                        val current = nodes[index]
                        val node = current as AccessibleNode
                        val previousNode = previous as AccessibleNode
                        // Each delta is the absolute per-axis gap between neighbouring centers;
                        // centers (0,0), (50,5) and (100,0) give deltas (50,5) twice and a total
                        // of (100,10), so the result is true.
                        val delta = OffsetPacking.pack(Math.abs(PackedOffset.x(previousNode.boundingBox().center()) - PackedOffset.x(node.boundingBox().center())),
                            Math.abs(PackedOffset.y(previousNode.boundingBox().center()) - PackedOffset.y(node.boundingBox().center())))
                        offsets.add(PackedOffset(delta))
                        previous = current
                    }
                } else {
                    deltas = emptyList<Any>()
                }
                val total: Long
                if (deltas.size == 1) {
                    total = (deltas.first() as PackedOffset).packedValue
                } else {
                    if (deltas.isEmpty()) {
                        throw UnsupportedOperationException("Empty collection can't be reduced.")
                    }
                    var accumulated = deltas.first()
                    val lastIndex = deltas.lastIndex
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val next = (deltas[index] as PackedOffset).packedValue
                            accumulated = PackedOffset(PackedOffset.plus((accumulated as PackedOffset).packedValue, next))
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    total = (accumulated as PackedOffset).packedValue
                }
                // Equal sums return false, so a diagonal run with matching horizontal and vertical
                // gaps counts as vertical.
                val x = PackedOffset.x(total)
                if (!(PackedOffset.y(total) < x)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun q(context: Context): FontRequestConfig? {
            // On API 28 and later the API 28 helper reads the signing signatures; earlier versions
            // use the base helper.
            val signatureHelper: SignatureHelper = if (Build.VERSION.SDK_INT >= 28) SignatureHelperApi28(4) else SignatureHelper(4)
            val packageManager = context.packageManager
            ListSupport.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
            var providerInfo: ProviderInfo? = null
            // Only a provider from a system app is accepted.
            while (iterator.hasNext()) {
                val candidate = iterator.next().providerInfo ?: continue
                val applicationInfo = candidate.applicationInfo
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    providerInfo = candidate
                    break
                }
            }
            val request: FontQuery?
            if (providerInfo != null) {
                request = try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    // Each signature becomes its byte form, and all of them go into one list
                    // wrapped as the only entry of the certificates argument.
                    val signatures = signatureHelper.signingSignatures(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    FontQuery(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package that vanishes between the query and the signature lookup is logged
                    // and yields no request instead of throwing.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                request = null
            }
            // A null request means no provider was found or the lookup failed, and then no config
            // is returned.
            return if (request != null) FontRequestConfig(FontRequestLoader(context, request)) else null
        }

        @JvmStatic
        fun r(firstColor: BarColor, secondColor: BarColor, firstMode: BarMode, secondMode: BarMode): EdgeStyle {
            return EdgeStyle(firstColor, secondColor, firstMode, secondMode)
        }

        @JvmStatic
        fun s(): SemanticsGroup {
            return SemanticsGroup.DEFAULT
        }
    }
}
