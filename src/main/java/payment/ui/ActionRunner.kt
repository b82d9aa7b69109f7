/*
 * Runs one of a fixed set of small actions, chosen by the integer _type, against the object passed
 * in as _context. Each branch casts _context to the type it expects and then either performs a
 * side effect and yields Unit, or returns a value such as a log string, a database, a URL, a focus
 * result or a metadata map. Any type above 28 falls to the last branch. The pairing of type and
 * context is fixed when the runner is built, and a mismatched pair fails with a ClassCastException
 * when it is invoked.
 */
package payment.ui

import analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import callbacks.Callback
import collections.ObjectVector
import com.google.android.gms.internal.measurement.A0_2
import com.google.android.gms.internal.play_billing.E_2
import commands.PaymentAction
import component.ComponentAction
import component.ComponentOwner
import converters.DensityConverter
import coroutines.JobScope
import errorscreen.ErrorSink
import focus.FocusRequestCallback
import focus.FocusUtils
import focus.FocusableNode
import holders.BoxHolder
import interaction.NodeHolder
import interaction.ViewHolderData
import kinds.ActionKind
import listeners.ActionReference
import logging.LogRecord
import logs.Logs
import invoice2.InvoiceLogMessage
import modifiers.Node
import app.navigation2.NavigateAction
import nodetree.DelegateHolderNode
import nodetree.NodeCallback
import nodetree.NodeTraversal
import owners.ScopeOwner
import pager.CounterHolder
import platform.Locals
import review.ReviewClient
import sdk.SdkInfo
import sdkcore.AppVersion
import sdkcore.DbOpener
import sdkcore.ObjectHolder
import sdkstate.ClearableHolder
import app.selection.SelectionCheckView
import settings.SdkSettings
import state.StateProvider
import text.TextFormat
import payment.model.PaylibToken
import tools.ContextTools
import tools.ValueWrapper
import units.ScreenDensity
import values.ProvidedValue
import webpayment.WebPaymentState
import windows.WindowHolder
import java.net.URI

/**
 * invoke can be called more than once, and each call repeats the branch's side effect, because the
 * runner caches nothing.
 */
class ActionRunner(private val _type: Int, private val _context: Any?) : Function0<Any?> {
    override operator fun invoke(): Any? = when (_type) {
        // Records the close event on the view model's analytics; ErrorFlowCoroutine passes this
        // branch to the error handler as its close action.
        0 -> {
            (_context as PaymentViewModel).analytics.track(AnalyticsEvents.CLOSE)
            Unit
        }

        // Returns a new ComponentAction for the owner rather than running anything itself.
        1 -> {
            ComponentAction(0, _context as ComponentOwner)
        }

        2 -> {
            (_context as Callback).invoke()
            Unit
        }

        3 -> {
            (_context as ActionReference).invoke()
            Unit
        }

        4 -> {
            (_context as ErrorSink).viewModel.close()
            Unit
        }

        5 -> {
            // Returns the context itself; the cast only checks its type.
            _context as ProvidedValue
        }

        6 -> {
            (_context as Callback).invoke()
            Unit
        }

        7 -> {
            (_context as PaymentAction).invoke()
            Unit
        }

        8 -> {
            // Write-ahead logging is turned on before the database is returned, so callers always
            // get a connection already in that mode.
            val writableDatabase = ((_context as ObjectHolder).value as DbOpener).writableDatabase
            writableDatabase.enableWriteAheadLogging()
            writableDatabase
        }

        9 -> {
            val holder = _context as ObjectHolder
            // Any failure becomes a null result instead of an exception, including a missing
            // package or a null versionName rejected by requireNotNull.
            runCatching {
                val context = holder.value as Context
                val packageManager: PackageManager = context.packageManager
                val packageName: String = context.packageName
                // API 33 and later need the PackageInfoFlags overload; older releases use the
                // int-flag one, and both pass no extra flags.
                val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                    packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                } else {
                    packageManager.getPackageInfo(packageName, 0)
                }
                AppVersion(requireNotNull(packageInfo.versionName))
            }.getOrNull()
        }

        10 -> {
            ((_context as BoxHolder).content as ObjectHolder).execute()
            Unit
        }

        11 -> {
            (_context as ObjectHolder).value as SdkSettings
            // Resolving an absolute path against the base address replaces any path the base had,
            // so only the host part of the base is kept.
            URI("https://stats.rustore.ru").resolve("/v1/send_custom_event_batch").toURL()
        }

        12 -> {
            "checkUrlLoading() uri.path(\"" + (_context as Uri?)?.path + ")\""
        }

        13 -> {
            "initWebPaymentViewModel: " + (_context as WebPaymentState)
        }

        14 -> {
            (_context as Callback).invoke()
            Unit
        }

        15 -> {
            (_context as NavigateAction).invoke()
            Unit
        }

        16 -> {
            val holder = _context as CounterHolder
            val index = holder.index
            val counter = holder.counter
            // Advances the counter only if it still equals this holder's index. For index 3, a
            // counter at 3 becomes 4, while a counter at 4 stays 4, so repeated calls move it at
            // most once per index.
            if (index == counter.get()) {
                counter.set(counter.get() + 1)
            }
            Unit
        }

        17 -> {
            // Only the first and last 8 characters of a long token are shown
            val token = _context as PaylibToken?
            var masked = ""
            // A 20-character token gives its first 8 characters, a star and its last 8. A null,
            // empty or 16-character-or-shorter token leaves masked empty, so only the prefix is
            // logged.
            if (!token?.rawToken.isNullOrEmpty()) {
                val length = token?.rawToken?.length
                if (length != null && length > 16) {
                    masked = token?.rawToken?.substring(0, 8) + "*" + token?.rawToken?.substring(length - 8, length)
                }
            }
            "Validate token = " + masked
        }

        18 -> {
            (_context as ClearableHolder).clear()
            Unit
        }

        19 -> {
            ContextTools.fromContext((_context as JobScope).context)
        }

        20 -> {
            val record = _context as LogRecord
            "--> [" + E_2.f(record) + "] " + TextFormat.asText(record.method) + " " + record.url
        }

        21 -> {
            (_context as ViewHolderData).onClick.invoke()
            true
        }

        22 -> {
            // Looks for the first focusable node, at this node or below it, and requests focus for it
            val holder: Node = _context as NodeHolder
            // current walks the node and its delegates, pending holds delegate branches still to
            // try, and result is 1 on success and 0 otherwise.
            var current: Node? = holder.node
            var pending: ObjectVector<Node?>? = null
            var result = 0
            // The first phase checks the node and its delegates; once current becomes null, the
            // next pass searches the descendants instead.
            while (true) {
                val callback = FocusRequestCallback.DEFAULT
                result = 0
                // Reached when neither the node nor any pending delegate was focusable, and it
                // always ends the outer loop after one depth-first search through the branches
                // stack.
                if (current == null) {
                    val start = holder.node
                    check(start.isAttached) { "visitChildren called on an unattached node" }
                    val branches = ObjectVector(arrayOfNulls<Node>(16))
                    val first = start.child
                    if (first == null) {
                        NodeTraversal.addChildren(branches, start)
                    } else {
                        branches.add(first)
                    }
                    var override: Boolean? = null
                    search@ while (branches.isNotEmpty()) {
                        var node: Node? = branches.removeAt(branches.size - 1)
                        if (node!!.aggregateChildKindSet and 0x400 == 0) {
                            NodeTraversal.addChildren(branches, node)
                            continue
                        }
                        // The child chain is walked to the first node whose own kind set has the
                        // bit. That node and its delegates are examined, and if none of them is
                        // focusable, the next branch is popped.
                        while (node != null) {
                            if (node.kindSet and 0x400 != 0) {
                                var delegates: ObjectVector<Node?>? = null
                                while (node != null) {
                                    if (node is FocusableNode) {
                                        // An already focused node ends the search; its override,
                                        // if there is one, sets the result after the loop, and
                                        // with no override the result stays 0.
                                        if (node.focusState().isFocused) {
                                            override = FocusUtils.findOverride(node)
                                            break@search
                                        }
                                        // The first unfocused focusable node found gets the focus
                                        // request, and whether the request succeeds becomes the
                                        // result.
                                        result = if (FocusUtils.requestFocus(node, 7, callback)) 1 else 0
                                        break@search
                                    }
                                    if (node.kindSet and 0x400 != 0 && node is DelegateHolderNode) {
                                        var delegate = node.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if (delegate.kindSet and 0x400 != 0) {
                                                if (++count == 1) {
                                                    node = delegate
                                                } else {
                                                    if (delegates == null) {
                                                        delegates = ObjectVector(arrayOfNulls<Node>(16))
                                                    }
                                                    if (node != null) {
                                                        delegates.add(node)
                                                        node = null
                                                    }
                                                    delegates.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    node = NodeTraversal.pop(delegates)
                                }
                                break
                            }
                            node = node.child
                        }
                    }
                    if (override != null) {
                        result = if (override) 1 else 0
                    }
                    break
                }
                val node: Node = current
                if (node !is FocusableNode) {
                    // With exactly one matching delegate in the chain, the walk continues on it.
                    // With two or more, say A and B, A is moved off current and both go on
                    // pending, and the next node comes from NodeTraversal.pop.
                    if (node.kindSet and 0x400 != 0 && node is DelegateHolderNode) {
                        var delegate = node.delegate
                        var count = 0
                        while (delegate != null) {
                            if (delegate.kindSet and 0x400 != 0) {
                                if (++count == 1) {
                                    current = delegate
                                } else {
                                    if (pending == null) {
                                        pending = ObjectVector(arrayOfNulls<Node>(16))
                                    }
                                    if (current != null) {
                                        pending.add(current)
                                        current = null
                                    }
                                    pending.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    // When pop yields null, the next pass runs the descendant search.
                    current = NodeTraversal.pop(pending)
                    continue
                }
                // This applies the same rule as the descendant search: an unfocused node gets the
                // request, a focused one defers to its override, and a null override ends with
                // result 0.
                if (!node.focusState().isFocused) {
                    result = if (FocusUtils.requestFocus(node, 7, callback)) 1 else 0
                    break
                }
                val override = FocusUtils.findOverride(node) ?: break
                result = if (override) 1 else 0
                break
            }
            // True only when a focus request succeeded or an override returned true.
            result != 0
        }

        23 -> {
            val state = (_context as SelectionCheckView).state
            // With no state the click does nothing; otherwise it is logged before the action is
            // forwarded.
            if (state != null) {
                Logs.log(state.logger, InvoiceLogMessage.BISTRO_CLICKED)
                state.actionHandler.onAction(ActionKind.BISTRO)
            }
            Unit
        }

        24 -> {
            (_context as NodeCallback).invoke()
        }

        25 -> {
            val local = Locals.DENSITY
            val holder = _context as WindowHolder
            // Reads the density currently provided at this node and stores a converter for it in
            // the holder's config, replacing any earlier value.
            val density = NodeTraversal.currentValueOf(holder, local) as ScreenDensity
            val converter = DensityConverter(density)
            val wrapper = ValueWrapper(converter)
            holder.config.value = wrapper
            Unit
        }

        26 -> {
            (_context as ScopeOwner).scope as JobScope
        }

        27 -> {
            (_context as StateProvider).currentState()
        }

        28 -> {
            "onNewIntent intent: " + (_context as Intent)
        }

        else -> {
            (_context as ReviewClient).options.settings
            // Builds the SDK metadata map of name, type and version; the settings read above only
            // checks the client's types.
            mapOf(
                Pair("sdkName", "ru.rustore.sdk:review"),
                Pair("sdkType", A0_2.e(SdkInfo.current().type)),
                Pair("sdkVersion", "7.0.0")
            )
        }
    }
}
