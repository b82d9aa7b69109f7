/*
 * Gathers unrelated static helpers in the companion of an abstract callback class. They cover
 * text-unit and span conversion, theme attribute lookups, tooltips, hex and escape formatting,
 * text-range adjustment, HTTP header merging, Bundle building, lenient string formatting and
 * several composable screens. All six composable functions open a restart group and finish by
 * storing a restart block that holds their own arguments; f, h, i and j also fold parameter
 * comparisons into dirty bits and skip their body when nothing changed. The entry points e and i
 * resolve a ViewModel from the current ViewModelStoreOwner, read its state, and pass that state
 * plus method references to the stateless renderers d and h. B and z build on y, r relies on u to
 * tell hop-by-hop headers apart, and t fills the shared a_3 field with an icon built once.
 */
package com.bumptech.glide

import actions.SubmitAction

import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.Spannable
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.View

import androidx.compose.ui.input.nestedscroll.a_2

import appbar.ContextHolder

import boxlayout.BoxMeasurePolicy
import boxlayout.BoxRestart

import builders.HeaderList
import builders.SharedBuilder

import callbacks.StateCallback

import com.google.android.gms.internal.measurement.A0_2
import com.google.android.gms.internal.play_billing.y_2

import completion.CompletionCallback

import coroutines.Awaitable
import coroutines.BuildersKt
import coroutines.Dispatchers

import creategoal.CreateGoalViewModel
import creategoal.GoalFormContent
import creategoal.GoalUiState

import datastore.DefaultMigrations
import datastore.PreferencesDelegate

import di.ScopeHandle

import dicompose.ScopeLocals

import dialogs.DialogRestart

import events.EventObserver

import futures.Completer
import futures.CompleterFuture
import futures.ConfigException
import futures.PendingFuture

import geometry.Offsets

import gestures.ScrollAxis

import goalbar.TopBarContent

import goalevents.GoalCreatedHandler

import graphics.ColorConverter
import graphics.ColorValues
import graphics.SolidColor

import hex.HexDigits

import java.io.Serializable
import java.util.logging.Level
import java.util.logging.Logger

import lambdas.ComposableBlock
import lambdas.LambdaFactory

import listeners.LifecycleCallback

import material.AppBarScroll
import material.ContentRestart
import material.Menus
import material.PageScaffold
import material.Palette
import material.PaletteLocals
import material.ScrollConnection

import navigation.NavGraphModule

import node.NodeOps

import numbers.NumberUtils

import paging.PagerItemState

import preferences.CorruptionHandler

import resolver.Resolver

import restart.RestartLambda

import routes.RouteAction

import runtime.ComposerHandle
import runtime.RuntimeHelpers

import settings.SettingsUiState
import settings.SettingsViewModel

import settingsui.SettingsBody
import settingsui.SettingsRestart
import settingsui.SettingsTopBar

import shared.Helpers

import support.Utilities

import textrange.TextRanges

import tooltip.TooltipApi26
import tooltip.TooltipHelper

import ui.BaseModifier
import ui.ModifierMaterializer
import ui.UiModifier

import units.DensityScale
import units.TextUnitTypes
import units.TextUnits

import vector.PathFill
import vector.VectorBuilder
import vector.VectorImage

import viewmodel.LocalOwners

/**
 * Implements both callback interfaces with empty b and c bodies; the behaviour lives in the
 * companion members, whose only state is the two vector fields.
 */
public abstract class c_2 : LifecycleCallback, StateCallback {
    override public fun b() {
    }

    override public fun c() {
    }

    public companion object {
        /**
         * Cache for the icon built by t: it starts null, is set on the first call, and from then
         * on t returns this same instance.
         */
        @JvmField
        public var a_3: VectorImage? = null

        @JvmField
        public var b: VectorImage? = null

        // Converts a text unit (sp or em) to pixels relative to the given font size.
        @JvmStatic
        public fun A(value: Long, fontSize: Float, density: DensityScale): Float {
            // The type bits pick the formula; a value whose type matches neither constant falls
            // through to Float.NaN, so callers get NaN rather than zero for other units.
            val type: Long = TextUnits.type(value)
            val result: Float
            if (TextUnitTypes.isSame(type, 536870912L shl 3)) {
                // At a font scale of 1.05 or below the value goes straight through density.toPx;
                // above it, the value is instead taken as a fraction of fontSize expressed in the
                // same unit.
                if (!(density.fontScale() > 1.05)) {
                    result = density.toPx(value)
                } else {
                    val fontSizeUnit: Long = density.toSp(fontSize)
                    // Worked example: if toSp turns a fontSize of 40f into a unit whose value is
                    // 20, a value of 10 gives a ratio of 0.5 and a result of 20f.
                    val ratio: Float = (TextUnits.value(value) / TextUnits.value(fontSizeUnit))
                    result = (ratio * fontSize)
                }
            } else if (TextUnitTypes.isSame(type, 536870912L shl 4)) {
                // The second type scales fontSize directly, so a value of 1.5 with a fontSize of
                // 16f gives 24f.
                result = (TextUnits.value(value) * fontSize)
            } else {
                result = Float.NaN
            }
            return result
        }

        /**
         * Wraps y but treats an unresolved attribute as a configuration error: the
         * IllegalArgumentException names both the caller's attributeName and the resource name of
         * attrResId instead of returning null.
         */
        @JvmStatic
        public fun B(
            context: Context,
            attributeName: String,
            attrResId: Int
        ): TypedValue {
            val value: TypedValue? = y(context, attrResId)
            if (value == null) {
                throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute "
                            + "to be set in your app theme. You can either set the attribute in "
                            + "your theme or update your theme to inherit from "
                            + "Theme.MaterialComponents (or a descendant).",
                        attributeName,
                        context.getResources().getResourceName(attrResId)
                    )
                )
            }
            return value
        }

        @JvmStatic
        public fun C(
            s: Spannable,
            color: Long,
            start: Int,
            end: Int
        ) {
            // 16L is the only color for which no span is set; any other value is converted to an
            // ARGB int and applied to the characters from start to end.
            if (color != 16L) {
                s.setSpan(
                    ForegroundColorSpan(ColorConverter.toArgb(color)),
                    start,
                    end,
                    33
                )
            }
        }

        @JvmStatic
        public fun D(
            s: Spannable,
            fontSize: Long,
            density: DensityScale,
            start: Int,
            end: Int
        ) {
            val type: Long = TextUnits.type(fontSize)
            // The first unit type becomes an absolute size rounded to whole pixels (the false flag
            // keeps AbsoluteSizeSpan in pixels), the second a size multiplier equal to the raw
            // value; any other type adds no span.
            if (TextUnitTypes.isSame(type, 536870912L shl 3)) {
                s.setSpan(
                    AbsoluteSizeSpan(NumberUtils.roundToInt(density.toPx(fontSize)), false),
                    start,
                    end,
                    33
                )
            } else if (TextUnitTypes.isSame(type, 536870912L shl 4)) {
                s.setSpan(
                    RelativeSizeSpan(TextUnits.value(fontSize)),
                    start,
                    end,
                    33
                )
            }
        }

        @JvmStatic
        public fun E(view: View, tooltipText: CharSequence?) {
            // On API 26 and above the platform tooltip is used and none of the helper bookkeeping
            // below runs.
            if (Build.VERSION.SDK_INT >= 26) {
                TooltipApi26.setTooltipText(view, tooltipText)
                return
            }
            val hoverListener: TooltipHelper? = TooltipHelper.pendingHandler
            // A pending helper anchored on this view is dropped before the view is reconfigured,
            // so it cannot later act on the old text.
            if (hoverListener != null && hoverListener.anchor == view) {
                TooltipHelper.setPendingHandler(null)
            }
            // Empty or null text removes the tooltip: an active popup anchored on this view is
            // hidden and the long-click and hover listeners are cleared.
            if (TextUtils.isEmpty(tooltipText)) {
                val hoverListener2: TooltipHelper? = TooltipHelper.activeHandler
                if (hoverListener2 != null && hoverListener2.anchor == view) {
                    hoverListener2.hide()
                }
                view.setOnLongClickListener(null)
                view.setLongClickable(false)
                view.setOnHoverListener(null)
                return
            }
            // Non-empty text creates a new TooltipHelper for the view; the reference is not kept
            // here.
            TooltipHelper(view, tooltipText)
        }

        // Hex digits of the value without leading zeros.
        @JvmStatic
        public fun F(hash: Int): String {
            // Zero is handled first because the loop below would strip all eight '0' digits and
            // return an empty string.
            if (hash == 0) {
                return "0"
            }
            val digits: CharArray = HexDigits.digits
            // Each nibble is masked with 0xf after the shift, so negative inputs print all eight
            // digits rather than a sign: -1 gives eight copies of the digit for 15.
            val chars: CharArray = charArrayOf(
                digits[(hash shr 28) and 0xf],
                digits[(hash shr 24) and 0xf],
                digits[(hash shr 20) and 0xf],
                digits[(hash shr 16) and 0xf],
                digits[(hash shr 12) and 0xf],
                digits[(hash shr 8) and 0xf],
                digits[(hash shr 4) and 0xf],
                digits[hash and 0xf]
            )
            var start: Int = 0
            // Leading '0' characters are skipped; for 255 the first six digits are '0', so start
            // stops at 6 and two characters are returned.
            while (start < 8 && chars[start] == '0') {
                ++start
            }
            if (start < 0) {
                throw IndexOutOfBoundsException("startIndex: " + start + ", endIndex: 8, size: 8")
            }
            if (start > 8) {
                throw IllegalArgumentException("startIndex: " + start + " > endIndex: 8")
            }
            return String(chars, start, 8 - start)
        }

        /**
         * Computes where range a lands once the characters of range b are deleted from the text;
         * both ranges are packed longs read through TextRanges, and the result is packed the same
         * way.
         */
        @JvmStatic
        public fun G(a: Long, b: Long): Long {
            val aStart: Int = TextRanges.start(a)
            val aEnd: Int = TextRanges.end(a)
            val bStart: Int = TextRanges.start(b)
            val bEnd: Int = TextRanges.end(b)
            var result: Long
            if (bStart >= aEnd || aStart >= bEnd) { // intersection is empty
                // In the disjoint case aEnd > bStart means a lies after b, so it shifts left by
                // b's length: a = [10,14) and b = [2,5) gives [7,11). A range before b is returned
                // unchanged.
                if (aEnd > bStart) {
                    result = NumberUtils.packRange(aStart - TextRanges.length(b), aEnd - TextRanges.length(b))
                } else {
                    result = NumberUtils.packRange(aStart, aEnd)
                }
            } else if (bStart <= aStart && aEnd <= bEnd) { // a is inside b
                // A range wholly inside the deleted one collapses to an empty range at b's start.
                result = NumberUtils.packRange(TextRanges.start(b), TextRanges.start(b))
            } else if (aStart <= bStart && bEnd <= aEnd) { // a surrounds b
                // When a surrounds b only its end moves: a = [2,12) and b = [4,7) gives [2,9).
                result = NumberUtils.packRange(aStart, aEnd - TextRanges.length(b))
            } else {
                // Partial overlap: if b starts after a, a is cut at b's start (a = [2,8), b =
                // [5,10) gives [2,5)); otherwise a begins at b's start and its end moves left by
                // b's length (a = [5,12), b = [2,8) gives [2,6)).
                result = if ((aStart >= bEnd) || bStart > aStart) {
                    NumberUtils.packRange(aStart, TextRanges.start(b))
                } else {
                    NumberUtils.packRange(TextRanges.start(b), aEnd - TextRanges.length(b))
                }
            }

            return result
        }

        /**
         * Escapes each element read from bytes into printable ASCII with backslash sequences; the
         * builder capacity and the loop bound both come from bytes.g(), and elements are read with
         * d.
         */
        @JvmStatic
        public fun H(bytes: y_2): String {
            val myBuilder: StringBuilder = StringBuilder(bytes.g())

            for (byteIndex: Int in 0 until bytes.g()) {
                val toAppend: Int = bytes.d(byteIndex).toInt()
                when (toAppend) {
                    '\\'.code -> {
                        myBuilder.append("\\\\")
                    }

                    '\''.code -> {
                        myBuilder.append("\\'")
                    }

                    '"'.code -> myBuilder.append("\\\"")
                    '\b'.code -> myBuilder.append("\\b")
                    12 -> myBuilder.append("\\f")
                    '\n'.code -> myBuilder.append("\\n")
                    '\r'.code -> myBuilder.append("\\r")
                    '\t'.code -> myBuilder.append("\\t")
                    0x0B -> myBuilder.append("\\v")
                    0x07 -> myBuilder.append("\\a")
                    else -> if (toAppend in 32..126) {
                        // Only ASCII characters between 0x20 (space) and 0x7e (tilde) are
                        // printable.  Other byte values are written as octal escapes.
                        myBuilder.append(toAppend.toChar())
                    } else {
                        // Other values become a backslash and three octal digits taken from the
                        // top two bits and the two lower groups of three, so only the low eight
                        // bits are written: -1 gives \377.
                        myBuilder.append('\\')
                        myBuilder.append((0x30 + ((toAppend ushr 6) and 0x3)).toChar())
                        myBuilder.append((0x30 + ((toAppend ushr 3) and 0x7)).toChar())
                        myBuilder.append((0x30 + ((toAppend ushr 0) and 0x7)).toChar())
                    }
                }
            }
            return myBuilder.toString()
        }

        /**
         * Stateless create-goal screen: a scaffold whose top bar gets the scroll behaviour plus
         * the submit and save callbacks, and whose body renders the goal form from uiState with
         * the field change callbacks. It never calls skipToGroupEnd, so its body runs on every
         * invocation.
         */
        @JvmStatic
        public fun d(
            uiState: GoalUiState,
            onSubmit: () -> Unit,
            onSave: () -> Unit,
            onImageUriChanged: (Uri) -> Unit,
            onTitleValueChanged: (String) -> Unit,
            onMotivationValueChanged: (String) -> Unit,
            onRewardValueChanged: (String) -> Unit,
            onEndDateChanged: (Long) -> Unit,
            onCategoryChanged: (Long) -> Unit,
            composer: ComposerHandle,
            changed: Int
        ) {
            composer.startRestartGroup(54159619)
            // The same remembered scroll behaviour feeds both the nested-scroll modifier on the
            // scaffold and the top bar, so both refer to one scroll state.
            val scrollBehavior: ContextHolder = AppBarScroll.remember(composer)
            PageScaffold.render(
                a_2.a(BaseModifier.instance, scrollBehavior.connection as ScrollConnection),
                LambdaFactory.create(509529279, composer, TopBarContent(scrollBehavior, onSubmit, onSave, 1)),
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                LambdaFactory.create(
                    1724948308,
                    composer,
                    GoalFormContent(
                        uiState,
                        onTitleValueChanged,
                        onMotivationValueChanged,
                        onRewardValueChanged,
                        onImageUriChanged,
                        onEndDateChanged,
                        onCategoryChanged,
                        0
                    )
                ),
                composer,
                805306416,
                508
            )
            // When endRestartGroup returns a scope, its block is set to a ContentRestart holding
            // every argument, so a later recomposition can call d again with the same values.
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block =
                    ContentRestart(
                        uiState,
                        onSubmit,
                        onSave,
                        onImageUriChanged,
                        onTitleValueChanged,
                        onMotivationValueChanged,
                        onRewardValueChanged,
                        onEndDateChanged,
                        onCategoryChanged,
                        changed
                    )
            }
        }

        /**
         * Screen entry for goal creation: resolves CreateGoalViewModel, collects its state,
         * forwards the state's event to an observer, and wires the view model's methods into d.
         */
        @JvmStatic
        public fun e(
            createGoalNavGraphLocalModule: NavGraphModule,
            onSubmit: SubmitAction,
            composer: ComposerHandle,
            changed: Int
        ) {
            composer.startRestartGroup(1465968991)
            // The replaceable group opened here is closed by endGroup once resolution is done; the
            // two calls must stay paired around the lookup.
            composer.startReplaceableGroup(-1614864554)
            // Resolution fails with IllegalStateException when no ViewModelStoreOwner is present
            // in the composition.
            val owner = LocalOwners.current(composer)
                ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            val extras = Helpers.defaultExtras(owner, composer)
            val diScope = ScopeLocals.current(composer)
            // The view model is looked up through Resolver with the owner's store, the owner's
            // default extras and the current DI scope.
            val resolved = Resolver.resolveViewModel(
                CreateGoalViewModel::class,
                owner.viewModelStore,
                extras,
                diScope,
                null
            )
            composer.endGroup(false)
            val viewModel: CreateGoalViewModel = resolved as CreateGoalViewModel
            val state = RuntimeHelpers.collectAsState(viewModel.state, composer)
            // The event carried by the current state goes to EventObserver along with the view
            // model's consume callback and a GoalCreatedHandler bound to the nav module and
            // onSubmit.
            EventObserver.observe(
                (state.getValue() as GoalUiState).event,
                viewModel::onConsumedGoalCreatedEvent,
                GoalCreatedHandler(createGoalNavGraphLocalModule, onSubmit, null, 4),
                composer,
                512
            )
            // onSubmit is passed through unchanged while save and every field update go to view
            // model methods; the changed argument 8 is fixed and is not derived from this call.
            d(
                state.getValue() as GoalUiState,
                onSubmit,
                viewModel::save,
                viewModel::onImageUriChanged,
                viewModel::onTitleValueChanged,
                viewModel::onMotivationValueChanged,
                viewModel::onRewardValueChanged,
                viewModel::onEndDateChanged,
                viewModel::onCategoryChanged,
                composer,
                8
            )

            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = RestartLambda(changed, 28, createGoalNavGraphLocalModule, onSubmit)
            }
        }

        /**
         * Shows a dropdown menu whose colours come from the current Palette. Only expanded is
         * compared here, so whether the body is skipped also depends on bits the caller puts into
         * changed.
         */
        @JvmStatic
        public fun f(
            expanded: Boolean,
            onDismissRequest: () -> Unit,
            content: ComposableBlock,
            composer: ComposerHandle,
            changed: Int
        ) {
            composer.startRestartGroup(-721031991)
            val dirty: Int = changed or (if (composer.changedBoolean(expanded)) 4 else 2)
            // Skipping needs the 0x2db bits to equal exactly 146 (2 + 16 + 128): bit 2 comes from
            // an unchanged expanded, while 16 and 128, and the absence of the other masked bits,
            // must come from changed.
            if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Only expanded's change bits (dirty and 0xe) are forwarded to the dropdown,
                // merged with fixed flags.
                Menus.dropdown(
                    expanded,
                    onDismissRequest,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    MenuColors.create(composer.consume(PaletteLocals.palette) as Palette, composer),
                    0,
                    0.0f,
                    content,
                    composer,
                    (dirty and 0xe) or 0x6000030,
                    48
                )
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block =
                    DialogRestart(expanded, onDismissRequest, content, changed)
            }
        }

        /**
         * Packs val1's raw float bits into the high 32 bits of the result and val2's into the low
         * 32.
         */
        @JvmStatic
        public fun g(val1: Float, val2: Float): Long {
            // The 0xFFFFFFFF mask is needed because toLong sign-extends: for val2 = -1f the raw
            // bits are a negative int, and without the mask the OR would set every high bit and
            // wipe out val1.
            return java.lang.Float.floatToRawIntBits(val1).toLong() shl 32 or
                (java.lang.Float.floatToRawIntBits(val2).toLong() and 0xFFFFFFFFL)
        }

        /**
         * Stateless settings screen: a scaffold with a top bar bound to onLogoutClick and a body
         * built from uiState, onBackStack and onOptionSelected.
         */
        @JvmStatic
        public fun h(
            uiState: SettingsUiState,
            onOptionSelected: (Int) -> Unit,
            onLogoutClick: () -> Unit,
            onBackStack: () -> Unit,
            composer: ComposerHandle,
            changed: Int
        ) {
            composer.startRestartGroup(1199902244)
            var dirty: Int
            // Each parameter owns a three-bit slot in changed (0xe, 0x70, 0x380, 0x1c00). A slot
            // the caller left at zero is filled from the composer's own comparison: 4, 32, 256 or
            // 2048 when the value differs, and 2, 16, 128 or 1024 when it does not.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(uiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onOptionSelected)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(onLogoutClick)) 256 else 128)
            }
            val checked: Int = if ((changed and 0x1c00) == 0) {
                dirty or (if (composer.changedInstance(onBackStack)) 2048 else 1024)
            } else {
                dirty
            }
            // With changed = 0 and all four parameters equal to the previous call, checked is 2 |
            // 16 | 128 | 1024 = 1170, which passes the mask test, so the body is skipped if the
            // composer allows it.
            if ((checked and 0x16db) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                PageScaffold.render(
                    null,
                    LambdaFactory.create(-48324640, composer, SettingsTopBar(3, onLogoutClick)),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    LambdaFactory.create(
                        1117034741,
                        composer,
                        SettingsBody(uiState, onBackStack, onOptionSelected)
                    ),
                    composer,
                    805306416,
                    509
                )
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = SettingsRestart(
                    uiState,
                    onOptionSelected,
                    onLogoutClick,
                    onBackStack,
                    changed
                )
            }
        }

        /**
         * Settings entry point: resolves SettingsViewModel, then delegates to h with the collected
         * state, selectOption and the two route actions.
         */
        @JvmStatic
        public fun i(
            navigateToLoginScreen: RouteAction,
            onBackStack: RouteAction,
            composer: ComposerHandle,
            changed: Int
        ) {
            composer.startRestartGroup(1701266191)
            // Both route actions are compared before the test; the result 18 comes from both being
            // unchanged (2 | 16) when changed adds no other bit inside 0x5b.
            val dirty: Int = (if (composer.changedInstance(navigateToLoginScreen)) 4 else 2) or changed or
                (if (composer.changedInstance(onBackStack)) 32 else 16)
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-1614864554)
                val owner = LocalOwners.current(composer)
                    ?: throw IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    )
                val extras = Helpers.defaultExtras(owner, composer)
                val diScope = ScopeLocals.current(composer)
                val resolved = Resolver.resolveViewModel(
                    SettingsViewModel::class,
                    owner.viewModelStore,
                    extras,
                    diScope,
                    null
                )
                composer.endGroup(false)
                val viewModel: SettingsViewModel = resolved as SettingsViewModel
                // Shifting dirty left by 6 moves navigateToLoginScreen's bits into h's third slot
                // (0x380) and onBackStack's bits into its fourth (0x1c00), matching the argument
                // positions. The 0x1f80 mask leaves h's first two slots at zero, so h compares
                // uiState and the selectOption reference itself.
                h(
                    RuntimeHelpers.collectAsState(viewModel.state, composer).getValue() as SettingsUiState,
                    viewModel::selectOption,
                    navigateToLoginScreen,
                    onBackStack,
                    composer,
                    (dirty shl 6) and 0x1f80
                )
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block =
                    RestartLambda(changed, 9, navigateToLoginScreen, onBackStack)
            }
        }

        // Emits a layout node for the modifier and runs the content inside it.
        @JvmStatic
        public fun j(
            modifier: UiModifier,
            content: ComposableBlock,
            composer: ComposerHandle,
            changed: Int
        ) {
            composer.startRestartGroup(-2105228848)
            // The 0x13 test needs bit 2, meaning modifier compared equal, plus bit 16 from changed
            // for content, which is never compared here; any other combination runs the body.
            if ((((if (composer.changed(modifier)) 4 else 2) or changed) and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val measurePolicy: BoxMeasurePolicy = BoxMeasurePolicy.instance
                // The composite key hash and current locals are captured before startNode so they
                // can be written into the node for this position.
                val keyHash: Int = composer.keyHash
                val locals = composer.currentLocals()
                val materialized: UiModifier = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeOps.create
                composer.startNode()
                // A new node is created only while inserting; otherwise the existing node at this
                // position is reused and the updates below are applied to it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Measure policy, locals and the materialised modifier are written into the node
                // in this order, with the key hash handled in between.
                RuntimeHelpers.applyUpdate(composer, measurePolicy, NodeOps.setMeasurePolicy)
                RuntimeHelpers.applyUpdate(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only for a newly inserted node or when the remembered
                // value no longer equals keyHash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    A0_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.applyUpdate(composer, materialized, NodeOps.setModifier)
                // The content block is invoked last, after every node property has been written.
                Utilities.invokeContent(6, content, composer, true)
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block =
                    BoxRestart(modifier, content, changed)
            }
        }

        /**
         * Reads a color from the typed array and returns null both when index has no value and
         * when getColor throws, because runCatching turns every exception into null.
         */
        @JvmStatic
        public fun k(a: TypedArray, index: Int): Int? {
            return kotlin.runCatching {
                if (!a.hasValue(index)) {
                    throw IllegalArgumentException("Attribute not defined in set.")
                }
                a.getColor(index, 0)
            }.getOrNull()
        }

        /**
         * Looks up Context from the DI scope; any exception during the lookup or the cast is
         * replaced by a ConfigException with a fixed message.
         */
        @JvmStatic
        public fun l(scope: ScopeHandle): Context {
            try {
                return scope.get(Context::class, null) as Context
            } catch (e: Exception) {
                throw ConfigException(
                    "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                    2
                )
            }
        }

        // Compares byteCount bytes of a and b starting at the given offsets.
        @JvmStatic
        public fun m(
            aOffset: Int,
            bOffset: Int,
            byteCount: Int,
            a: ByteArray,
            b: ByteArray
        ): Boolean {
            // No bounds are checked: offsets plus byteCount past either array's end throw
            // ArrayIndexOutOfBoundsException, and a byteCount of zero or less returns true without
            // reading.
            for (l: Int in 0 until byteCount) {
                if (a[l + aOffset] != b[l + bOffset]) {
                    return false
                }
            }
            return true
        }

        /**
         * Adapts an Awaitable into a CompleterFuture. The completer and the future reference each
         * other, and a CompletionCallback holding the completer and deferred is registered on
         * deferred.
         */
        @JvmStatic
        public fun n(deferred: Awaitable): CompleterFuture {
            val completer: Completer = Completer()
            completer.cancellationFuture = PendingFuture()
            val future: CompleterFuture = CompleterFuture(completer)
            completer.future = future
            // tag holds a class until registration succeeds and is then replaced by a descriptive
            // string.
            completer.tag = Utilities::class.java
            try {
                deferred.onCompletion(CompletionCallback(completer, 14, deferred))
                completer.tag = "Deferred.asListenableFuture"
                return future
            } catch (e: Exception) {
                future.delegate.setException(e)
                return future
            }
        }

        /**
         * Same pattern as k but reads a resource id; a missing value or any thrown exception gives
         * null.
         */
        @JvmStatic
        public fun o(a: TypedArray, index: Int): Int? {
            return kotlin.runCatching {
                if (!a.hasValue(index)) {
                    throw IllegalArgumentException("Attribute not defined in set.")
                }
                a.getResourceId(index, 0)
            }.getOrNull()
        }

        /**
         * Builds a Bundle sized for the pairs and picks the typed put method from each value's
         * runtime type; a later pair with the same key overwrites an earlier one.
         */
        @JvmStatic
        public fun p(vararg pairs: Pair<String, Any?>): Bundle {
            val bundle: Bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key: String = pair.first
                val value: Any? = pair.second
                // Branch order matters: Bundle is tested before Parcelable, String arrays before
                // CharSequence arrays, and object arrays before Serializable, because each later
                // type would also match.
                when (value) {
                    // null is stored as a null String entry, so the key is present with no value.
                    null -> bundle.putString(key, null as? String)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value as Parcelable)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // For object arrays the element class decides: Parcelable, String, then
                        // CharSequence arrays get dedicated puts, any other Serializable element
                        // type stores the whole array as Serializable, and anything else throws
                        // naming the element class.
                        val componentType: Class<out Any?> = value.javaClass.getComponentType()!!
                        if (Parcelable::class.java.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(
                                key,
                                value as Array<Parcelable?>
                            )
                        } else if (String::class.java.isAssignableFrom(componentType)) {
                            bundle.putStringArray(
                                key,
                                value as Array<String?>
                            )
                        } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence?>)
                        } else if (Serializable::class.java.isAssignableFrom(componentType)) {
                            bundle.putSerializable(key, value as Serializable)
                        } else {
                            val valueType: String = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    is SizeF -> bundle.putSizeF(key, value)
                    else -> {
                        // Values matching none of the branches throw IllegalArgumentException
                        // naming the class and the key.
                        val valueType: String = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                    }
                }
            }
            return bundle
        }

        @JvmStatic
        public fun q(size: Long, offset: Long, byteCount: Long) {
            // offset or byteCount is negative if either operand is, since the infix or binds
            // tighter than <. Comparing size - offset with byteCount cannot overflow, because
            // offset is already known to lie between 0 and size. Example: size 10, offset 4,
            // byteCount 7 throws because only 6 remain.
            if (offset or byteCount < 0 || offset > size ||
                size - offset < byteCount
            ) {
                throw ArrayIndexOutOfBoundsException(
                    "size=" + size +
                        " offset=" + offset + " byteCount=" + byteCount
                )
            }
        }

        /**
         * Merges the headers of a cached response with those of a newer network response: kept
         * cached entries come first, then accepted network entries.
         */
        @JvmStatic
        public fun r(cachedHeaders: HeaderList, networkHeaders: HeaderList): HeaderList {
            val result: SharedBuilder = SharedBuilder(0)
            for (i: Int in 0 until cachedHeaders.size()) {
                val fieldName: String = cachedHeaders.name(i)
                val value: String = cachedHeaders.value(i)
                if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) {
                    continue // Drop 100-level freshness warnings.
                }
                // A cached header survives if it is a content header, a hop-by-hop name per u, or
                // a name the network set lacks; so cached ETag a is dropped when the network sends
                // ETag b.
                if ("Content-Length".equals(fieldName, ignoreCase = true) ||
                    "Content-Encoding".equals(fieldName, ignoreCase = true) ||
                    "Content-Type".equals(fieldName, ignoreCase = true) ||
                    !u(fieldName) || networkHeaders.get(fieldName) == null
                ) {
                    result.addLenient(fieldName, value)
                }
            }
            for (i in 0 until networkHeaders.size()) {
                val fieldName: String = networkHeaders.name(i)
                if ("Content-Length".equals(fieldName, ignoreCase = true) ||
                    "Content-Encoding".equals(fieldName, ignoreCase = true) ||
                    "Content-Type".equals(fieldName, ignoreCase = true)
                ) {
                    continue // Content headers are only taken from the first set.
                }
                // Network headers are added only when u accepts them, so hop-by-hop names never
                // come from the network set, while every network value for an accepted name is
                // added.
                if (u(fieldName)) {
                    result.addLenient(fieldName, networkHeaders.value(i))
                }
            }
            return result.build()
        }

        /**
         * Returns the previous item's offset along the layout orientation: x for a horizontal
         * layout, y for any other orientation.
         */
        @JvmStatic
        public fun s(previousItem: PagerItemState): Float {
            val scrollDirection: ScrollAxis = previousItem.layoutInfo().orientation
            val hvOffset: Float
            if (scrollDirection === ScrollAxis.Horizontal) {
                hvOffset = Offsets.x(previousItem.offset())
            } else {
                hvOffset = Offsets.y(previousItem.offset())
            }
            return hvOffset
        }

        /**
         * Builds the icon once and caches it in a_3, so later calls return the cached instance;
         * the image holds one path with a black solid fill.
         */
        @JvmStatic
        public fun t(): VectorImage {
            val current: VectorImage? = a_3
            if (current != null) {
                return current
            }
            val builder: VectorBuilder = VectorBuilder(
                "Filled.MoreVert",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0L,
                0,
                false,
                96
            )
            val fillType: Int = PathFill.DEFAULT
            val fill: SolidColor = SolidColor(ColorValues.black)
            val path: SharedBuilder = SharedBuilder(7)
            // The path draws three closed circles of radius 2 centred on x = 12 at y = 6, 12 and
            // 18, each made of one relative curve followed by three reflected ones.
            path.moveTo(12.0f, 8.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.close()
            path.moveTo(12.0f, 10.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(12.0f, 16.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            // The path nodes are added with the fill, and the built image is stored in a_3 before
            // it is returned.
            VectorBuilder.addPath(builder, path.nodes, fill)
            val value: VectorImage = builder.build()
            a_3 = value
            return value
        }

        /**
         * Returns false for the eight hop-by-hop header names listed, compared ignoring case, and
         * true for every other name.
         */
        @JvmStatic
        public fun u(fieldName: String): Boolean {
            return !"Connection".equals(fieldName, ignoreCase = true) &&
                !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
                !"TE".equals(fieldName, ignoreCase = true) &&
                !"Trailers".equals(fieldName, ignoreCase = true) &&
                !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
                !"Upgrade".equals(fieldName, ignoreCase = true)
        }

        /**
         * True when the main-axis offset from s is zero or negative; NaN also gives true because
         * the greater-than test is negated.
         */
        @JvmStatic
        public fun v(slot: PagerItemState): Boolean {
            slot.layoutInfo()
            s(slot)
            return !(s(slot) > 0.0f)
        }

        /**
         * Formats template by replacing each %s with the next argument, and never fails on a
         * mismatch between placeholders and argument count.
         */
        @JvmStatic
        public fun w(template: String, vararg args: Any?): String {
            // The arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val values: Array<Any?> = args as Array<Any?>
            for (i: Int in values.indices) {
                val arg: Any? = values[i]
                // A null argument is written as the text null.
                values[i] =
                    if (arg == null) {
                        "null"
                    } else {
                        // A toString that throws is replaced by a marker with the class name,
                        // identity hash and exception class, and the failure is logged at WARNING.
                        try {
                            arg.toString()
                        } catch (e: Exception) {
                            // Default toString() behavior - see Object.toString()
                            val objectToString: String = (
                                arg
                                    .javaClass
                                    .name +
                                    '@' +
                                    Integer.toHexString(System.identityHashCode(arg))
                                )
                            Logger
                                .getLogger("com.google.common.base.Strings")
                                .log(
                                    Level.WARNING,
                                    "Exception during lenientFormat for $objectToString",
                                    e
                                )
                            "<" + objectToString + " threw " + e.javaClass.name + ">"
                        }
                    }
            }

            // start substituting the arguments into the '%s' placeholders
            val builder: StringBuilder = StringBuilder(template.length + 16 * values.size)
            var templateStart: Int = 0
            var i: Int = 0
            // Each pass copies the text up to the next %s and then one argument; w("a %s b %s", 1)
            // stops after one argument and leaves the second %s literal, giving a 1 b %s.
            while (i < values.size) {
                val placeholderStart: Int = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i++])
                for (i in i until values.size) {
                    builder.append(", ")
                    builder.append(values[i])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Creates a preferences delegate for name with the default migrations and a coroutine
         * scope built from Dispatchers.IO combined with the result of BuildersKt.c().
         */
        @JvmStatic
        public fun x(
            name: String,
            corruptionHandler: CorruptionHandler?,
            mask: Int
        ): PreferencesDelegate {
            // When bit 2 of mask is set, the passed corruptionHandler is ignored and null is used,
            // whatever value was given.
            val handler: CorruptionHandler? = if ((mask and 2) != 0) null else corruptionHandler
            val migrations: DefaultMigrations = DefaultMigrations.instance
            val dispatcher = Dispatchers.IO
            val job = BuildersKt.c()
            val scope = BuildersKt.a(Helpers.plusContext(dispatcher, job))
            return PreferencesDelegate(name, handler, migrations, scope)
        }

        /**
         * Resolves a theme attribute, following references because resolveRefs is true; returns
         * null when the theme does not define it.
         */
        @JvmStatic
        public fun y(context: Context, resId: Int): TypedValue? {
            val value: TypedValue = TypedValue()
            val resolved: Boolean = context.theme.resolveAttribute(resId, value, true)
            return if (resolved) value else null
        }

        /**
         * Reads a boolean theme attribute and falls back to defaultValue when it is missing or not
         * of boolean type; any non-zero data counts as true.
         */
        @JvmStatic
        public fun z(
            context: Context,
            resId: Int,
            defaultValue: Boolean
        ): Boolean {
            val value: TypedValue? = y(context, resId)
            return if (value != null && value!!.type == TypedValue.TYPE_INT_BOOLEAN) {
                value!!.data != 0
            } else defaultValue
        }
    }
}
