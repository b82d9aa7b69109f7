/*
 * Runs one of many fixed actions against the bound receiver, chosen by dispatchIndex each time
 * invoke() is called. Each branch casts receiver to the type it expects, so an index paired with
 * the wrong receiver throws ClassCastException. Most branches launch a job for a view model,
 * replace a view model's state with a copy that has one event field set, or act on a view, and
 * return Unit. Branches 2 and 4 return a value, and 24 to 26 return a Boolean. Branch 27 drains a
 * FocusInvalidator's node sets in a fixed order: properties nodes, then event nodes, then targets.
 */
package app.ui

import activity.ActivityAction
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.lifecycle.T_2
import app.category.CreateCategoryUiState
import app.category.CreateCategoryViewModel
import app.welritec.sheet.BackPressHandler
import app.welritec.sheet.WelritecNativeSheetFragment
import capture.CaptureSessionWrapper
import capture.CaptureSessions
import capture.ViewCaptureFlags
import com.sdkit.welritec.paylibnative.ui.common.view.WelritecButton
import coroutines.Launcher
import editstep.EditStepJob
import app.editstep.EditStepUiState
import app.editstep.EditStepViewModel
import app.editstep.ResetEventsCoroutine
import errors.Failures
import events.UiEvent
import focus.FocusEventNode
import focus.FocusEvents
import focus.FocusInvalidator
import focus.FocusPropertiesNode
import focus.FocusStatus
import focus.FocusTarget
import fragment.PopAction
import function.LazyProvider
import kotlin.jvm.internal.j
import modifier.ModifierNode
import node.DelegateHolderNode
import node.NodeTraversal
import overview.OverviewJob
import overview.OverviewUiState
import overview.OverviewViewModel
import app.payment.PaymentViewModel
import app.payment.PremiumUiState
import platform.HostView
import settings.CreateBackupCoroutine
import settings.SettingsUiState
import settings.SettingsViewModel
import app.steps.StepsPageUiState
import stepspage.StepsPageViewModel
import threads.ThreadChecks
import vector.GrowableVector

/**
 * The constructor passes its arguments to the superclass in a different order (flags moves to
 * second place, boundReceiver to fourth); only dispatchIndex is kept here, and it picks the branch
 * in invoke().
 */
class ReferenceInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchIndex: Int
) : j(
    arity,
    flags,
    owner,
    boundReceiver,
    name,
    signature
), LazyProvider {

    /**
     * Indexes 0 to 28 have their own branches; any other value, negative ones included, reaches
     * the else branch, which expects a CreateCategoryViewModel receiver.
     */
    override fun invoke(): Any? {
        return when (dispatchIndex) {
            0 -> {
                val viewModel = receiver as RootViewModel
                // Passes the value of T_2.j(viewModel), null, a new RootJob bound to the view
                // model, and 3 to Launcher.launch; branches 12, 14, 17 and 18 use the same call
                // shape with other jobs.
                Launcher.launch(T_2.j(viewModel), null, RootJob(viewModel, null), 3)
                Unit
            }
            1 -> {
                (receiver as WelritecButton).q()
                Unit
            }
            2 -> {
                val view = receiver as View
                // On SDK 30 and up the importance is set to 1 before the session lookup; on SDK 29
                // only the lookup runs; below 29 the view is untouched and the branch returns
                // null.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewCaptureFlags.setImportance(view, 1)
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    val contentCaptureSession = CaptureSessions.sessionOf(view)
                    // A wrapper is returned only when the view has a capture session, so callers
                    // get null on SDK 29 and later too when there is none.
                    if (contentCaptureSession != null) CaptureSessionWrapper(contentCaptureSession, view) else null
                } else {
                    null
                }
            }
            3 -> {
                val hostView = receiver as HostView
                // Clears focus only when the host view itself is focused or holds a focused
                // descendant; otherwise nothing changes.
                if (hostView.isFocused || hostView.hasFocus()) {
                    hostView.clearFocus()
                }
                Unit
            }
            4 -> {
                (receiver as HostView).obtainState()
            }
            5 -> {
                val viewModel = receiver as PaymentViewModel
                // Reads the current state and stores a copy with UiEvent.Triggered as the eighth
                // argument after the state (position 7 counting from 0). The last number, 1919, is
                // 0b11101111111: among its low eleven bits only bit 7 is clear, the position of
                // that argument.
                viewModel.updateState(
                    PremiumUiState.copyMasked(viewModel.getState(), null, null, null, null, false, false, false, UiEvent.Triggered, null, null, null, 1919)
                )
                Unit
            }
            6 -> {
                val viewModel = receiver as PaymentViewModel
                // Same shape as branch 5, but the event sits at position 8 and the number is 1791
                // (0b11011111111), whose only clear bit among the low eleven is bit 8.
                viewModel.updateState(
                    PremiumUiState.copyMasked(viewModel.getState(), null, null, null, null, false, false, false, null, UiEvent.Triggered, null, null, 1791)
                )
                Unit
            }
            7 -> {
                val viewModel = receiver as PaymentViewModel
                // Sets UiEvent.Consumed at position 9; 1535 is 0b10111111111, with bit 9 the only
                // clear bit among the low eleven.
                viewModel.updateState(
                    PremiumUiState.copyMasked(viewModel.getState(), null, null, null, null, false, false, false, null, null, UiEvent.Consumed, null, 1535)
                )
                Unit
            }
            8 -> {
                val viewModel = receiver as PaymentViewModel
                // Sets UiEvent.Consumed at position 10; 1023 is 0b01111111111, so bit 10 is the
                // only clear bit among the low eleven.
                viewModel.updateState(
                    PremiumUiState.copyMasked(viewModel.getState(), null, null, null, null, false, false, false, null, null, null, UiEvent.Consumed, 1023)
                )
                Unit
            }
            9 -> {
                val viewModel = receiver as SettingsViewModel
                // The settings state takes five arguments after the state; here Triggered is at
                // position 2, and 27 (0b11011) has bit 2 as its only clear bit among the low five.
                viewModel.updateState(
                    SettingsUiState.copyMasked(viewModel.getState(), 0, false, UiEvent.Triggered, null, null, 27)
                )
                Unit
            }
            10 -> {
                val viewModel = receiver as SettingsViewModel
                // Triggered moves to position 3, and 23 (0b10111) clears bit 3 instead.
                viewModel.updateState(
                    SettingsUiState.copyMasked(viewModel.getState(), 0, false, null, UiEvent.Triggered, null, 23)
                )
                Unit
            }
            11 -> {
                val viewModel = receiver as SettingsViewModel
                // Consumed sits at position 4, and 15 (0b01111) clears bit 4 among the low five.
                viewModel.updateState(
                    SettingsUiState.copyMasked(viewModel.getState(), 0, false, null, null, UiEvent.Consumed, 15)
                )
                Unit
            }
            12 -> {
                val viewModel = receiver as SettingsViewModel
                Launcher.launch(T_2.j(viewModel), null, CreateBackupCoroutine(viewModel, null), 3)
                Unit
            }
            13 -> {
                val viewModel = receiver as OverviewViewModel
                // Consumed is the fourth argument after the state (position 3), and 7 is 0b0111,
                // so bit 3 is the only clear bit among the low four.
                viewModel.updateState(
                    OverviewUiState.copyMasked(viewModel.getState(), null, null, false, UiEvent.Consumed, 7)
                )
                Unit
            }
            14 -> {
                val viewModel = receiver as OverviewViewModel
                Launcher.launch(T_2.j(viewModel), null, OverviewJob(viewModel, null), 3)
                Unit
            }
            15 -> {
                val viewModel = receiver as EditStepViewModel
                // Consumed at position 3 with 23 (0b10111), which clears bit 3 among the low five.
                viewModel.updateState(
                    EditStepUiState.copyMasked(viewModel.getState(), null, null, false, UiEvent.Consumed, null, 23)
                )
                Unit
            }
            16 -> {
                val viewModel = receiver as EditStepViewModel
                // Consumed at position 4 with 15 (0b01111), which clears bit 4 among the low five.
                viewModel.updateState(
                    EditStepUiState.copyMasked(viewModel.getState(), null, null, false, null, UiEvent.Consumed, 15)
                )
                Unit
            }
            17 -> {
                val viewModel = receiver as EditStepViewModel
                Launcher.launch(T_2.j(viewModel), null, ResetEventsCoroutine(viewModel, null), 3)
                Unit
            }
            18 -> {
                val viewModel = receiver as EditStepViewModel
                Launcher.launch(T_2.j(viewModel), null, EditStepJob(viewModel, null), 3)
                Unit
            }
            19 -> {
                val viewModel = receiver as StepsPageViewModel
                // Branches 19 and 20 pass the same state and a single null and differ only in the
                // last number, 5 here against 3.
                viewModel.updateState(
                    StepsPageUiState.copyMasked(viewModel.getState(), null, 5)
                )
                Unit
            }
            20 -> {
                val viewModel = receiver as StepsPageViewModel
                viewModel.updateState(
                    StepsPageUiState.copyMasked(viewModel.getState(), null, 3)
                )
                Unit
            }
            21 -> {
                val fragment = receiver as WelritecNativeSheetFragment
                // Back handling goes to the child fragment only when the sheet is ready and the
                // fragment found under that id is a BackPressHandler; it then returns early, and
                // every other case pops the parent stack.
                if (fragment.sheetReady) {
                    val findFragmentById = fragment.childStack().findById(2131362037)
                    if (findFragmentById is BackPressHandler) {
                        (findFragmentById as BackPressHandler).onBackPressed()
                        return Unit
                    }
                }
                fragment.dependencies()?.component
                try {
                    // An IllegalStateException from the pop is caught and dropped, so this branch
                    // returns Unit whether or not the pop ran.
                    val fragmentStack = fragment.parentStack()
                    fragmentStack.execute(PopAction(fragmentStack, -1, 0), false)
                } catch (e: IllegalStateException) {
                }
                Unit
            }
            22 -> {
                (receiver as ActivityAction).perform()
                Unit
            }
            23 -> {
                (receiver as ActivityAction).perform()
                Unit
            }
            24 -> {
                // The cast only checks the receiver type; the result depends only on whether the
                // current thread's name starts with this prefix.
                receiver as ThreadChecks
                Thread.currentThread().name.startsWith("Firebase Background Thread #")
            }
            25 -> {
                receiver as ThreadChecks
                Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            }
            26 -> {
                receiver as ThreadChecks;
                // True on any thread other than the main looper's thread.
                !Looper.getMainLooper().isCurrentThread
            }
            27 -> {
                // The three passes share state: the first fills targetNodes, the second reads it
                // and fills eventTargets, and the third reads both, so reordering the passes
                // changes which targets are notified.
                val focusInvalidationManager = receiver as FocusInvalidator

                // Węzły właściwości: zbierz cele fokusu z samego węzła i z jego dzieci
                val propertiesNodes = focusInvalidationManager.propertiesNodes
                // Each set is walked as groups of eight slots: metadata[group] holds one byte per
                // slot, and the node for a slot is elements[(group shl 3) + slot], e.g. group 2
                // slot 3 is element 19.
                val propertiesElements = propertiesNodes.elements
                val propertiesMetadata = propertiesNodes.metadata
                // With fewer than two metadata words this is negative and the pass is skipped
                // entirely.
                val lastPropertiesGroup = propertiesMetadata.size - 2
                val targetNodes = focusInvalidationManager.targetNodes
                if (lastPropertiesGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slotBits = propertiesMetadata[group]
                        // Grupa zawiera co najmniej jeden zajęty slot
                        if (((slotBits.inv() shl 7) and slotBits and -9187201950435737472L) != -9187201950435737472L) {
                            // For a group before the last one, group - last is negative, its inv()
                            // is non-negative, and ushr 31 gives 0, so all 8 slots are read. For
                            // the last group, inv() of 0 is -1, ushr 31 gives 1, so 7 slots are
                            // read, and the check below then ends the loop.
                            val slotCount = 8 - ((group - lastPropertiesGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A slot is handled only when its low byte is below 128, that is,
                                // when its top bit is clear.
                                if ((slotBits and 0xffL) < 128L) {
                                    val propertiesNode = (propertiesElements[(group shl 3) + slot] as FocusPropertiesNode) as ModifierNode
                                    val start = propertiesNode.node
                                    // Detached properties nodes are skipped, so none of their
                                    // targets reach targetNodes.
                                    if (start.attached) {
                                        var current: ModifierNode? = start
                                        var stack: GrowableVector<ModifierNode?>? = null
                                        // Depth-first walk from the node through its delegate
                                        // chains: a FocusTarget is collected, and a delegate
                                        // holder with kind bit 0x400 set is opened up.
                                        while (current != null) {
                                            if (current is FocusTarget) {
                                                targetNodes.add(current)
                                            } else if ((current.kinds and 0x400) != 0 && current is DelegateHolderNode) {
                                                var delegate = current.delegate
                                                var matches = 0
                                                // The first delegate with bit 0x400 set becomes
                                                // current directly. From the second one on, current
                                                // (if still set) and each further match are pushed
                                                // onto a stack created lazily with 16 slots. For
                                                // matching delegates A, B and C, current becomes A,
                                                // then the stack receives A and B, then C, and
                                                // current ends as null.
                                                while (delegate != null) {
                                                    if ((delegate.kinds and 0x400) != 0) {
                                                        matches++
                                                        if (matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = GrowableVector(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                // With exactly one match the walk continues on that
                                                // delegate without popping; with none or several it
                                                // takes the next node from popOrNull, and the walk
                                                // ends once that returns null.
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = NodeTraversal.popOrNull(stack)
                                        }
                                        val root = propertiesNode.node
                                        // The attachment check is repeated before the child walk,
                                        // and a detached node here throws IllegalStateException.
                                        if (!root.attached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = GrowableVector(arrayOfNulls<ModifierNode>(16))
                                        val firstChild = root.child
                                        // The queue starts with the root's child, or, when there
                                        // is none, with whatever addChildren adds for the root.
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, root)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            val branch = branches.removeAt(branches.size - 1) as ModifierNode
                                            // A branch whose childKinds lacks bit 0x400 is not
                                            // scanned, but its children are queued; otherwise its
                                            // chain is followed through child links to the first
                                            // node with bit 0x400.
                                            if ((branch.childKinds and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, branch)
                                            } else {
                                                var sibling: ModifierNode? = branch
                                                while (sibling != null) {
                                                    if ((sibling.kinds and 0x400) != 0) {
                                                        var visited: ModifierNode? = sibling
                                                        var visitStack: GrowableVector<ModifierNode?>? = null
                                                        while (visited != null) {
                                                            if (visited is FocusTarget) {
                                                                targetNodes.add(visited)
                                                            } else if ((visited.kinds and 0x400) != 0 && visited is DelegateHolderNode) {
                                                                var delegate = visited.delegate
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kinds and 0x400) != 0) {
                                                                        matches++
                                                                        if (matches == 1) {
                                                                            visited = delegate
                                                                        } else {
                                                                            if (visitStack == null) {
                                                                                visitStack = GrowableVector(arrayOfNulls<ModifierNode>(16))
                                                                            }
                                                                            if (visited != null) {
                                                                                visitStack.add(visited)
                                                                                visited = null
                                                                            }
                                                                            visitStack.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            visited = NodeTraversal.popOrNull(visitStack)
                                                        }
                                                        // Only the first matching node of a chain is walked,
                                                        // and break ends the scan of that chain.
                                                        break
                                                    }
                                                    sibling = sibling.child
                                                }
                                            }
                                        }
                                    }
                                }
                                // Shifting right by 8 brings the next slot's byte into the low
                                // position for the test above.
                                slotBits = slotBits shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastPropertiesGroup) {
                            break
                        }
                        group++
                    }
                }
                // The set is emptied once the pass is done, so the check after onInvalidated fails
                // only if nodes are added again in between.
                propertiesNodes.clear()

                // Węzły zdarzeń: wyznacz cele fokusu i stan przekazywany do zdarzenia
                val eventNodes = focusInvalidationManager.eventNodes
                val eventElements = eventNodes.elements
                val eventMetadata = eventNodes.metadata
                val lastEventGroup = eventMetadata.size - 2
                val eventTargets = focusInvalidationManager.eventTargets
                if (lastEventGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slotBits = eventMetadata[group]
                        if (((slotBits.inv() shl 7) and slotBits and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - lastEventGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slotBits and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as FocusEventNode
                                    val eventModifierNode = eventNode as ModifierNode
                                    val start = eventModifierNode.node
                                    // A detached event node is sent FocusStatus.Inactive straight
                                    // away, and its subtree is not walked.
                                    if (!start.attached) {
                                        eventNode.onFocusEvent(FocusStatus.Inactive)
                                    } else {
                                        // lastTarget holds the most recent FocusTarget met,
                                        // multipleTargets turns true on the second one, and
                                        // needsOwnEvent turns false as soon as any target met is
                                        // in targetNodes.
                                        var lastTarget: FocusTarget? = null
                                        var stack: GrowableVector<ModifierNode?>? = null
                                        var needsOwnEvent = true
                                        var multipleTargets = false
                                        var current: ModifierNode? = start
                                        while (current != null) {
                                            if (current is FocusTarget) {
                                                if (lastTarget != null) {
                                                    multipleTargets = true
                                                }
                                                // A target gathered in the first pass is added to
                                                // eventTargets so the third pass notifies it even if
                                                // its state is unchanged; the event node itself then
                                                // gets no event from this pass.
                                                if (targetNodes.contains(current)) {
                                                    eventTargets.add(current)
                                                    needsOwnEvent = false
                                                }
                                                lastTarget = current
                                            } else if ((current.kinds and 0x400) != 0 && current is DelegateHolderNode) {
                                                var delegate = current.delegate
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kinds and 0x400) != 0) {
                                                        matches++
                                                        if (matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = GrowableVector(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = NodeTraversal.popOrNull(stack)
                                        }
                                        val root = eventModifierNode.node
                                        if (!root.attached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = GrowableVector(arrayOfNulls<ModifierNode>(16))
                                        val firstChild = root.child
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, root)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            val branch = branches.removeAt(branches.size - 1) as ModifierNode
                                            if ((branch.childKinds and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, branch)
                                            } else {
                                                var sibling: ModifierNode? = branch
                                                while (sibling != null) {
                                                    if ((sibling.kinds and 0x400) != 0) {
                                                        var visited: ModifierNode? = sibling
                                                        var visitStack: GrowableVector<ModifierNode?>? = null
                                                        while (visited != null) {
                                                            if (visited is FocusTarget) {
                                                                // The child walk updates the same three variables as
                                                                // the walk over the node itself, so a target found
                                                                // in either one counts toward multipleTargets.
                                                                if (lastTarget != null) {
                                                                    multipleTargets = true
                                                                }
                                                                if (targetNodes.contains(visited)) {
                                                                    eventTargets.add(visited)
                                                                    needsOwnEvent = false
                                                                }
                                                                lastTarget = visited
                                                            } else if ((visited.kinds and 0x400) != 0 && visited is DelegateHolderNode) {
                                                                var delegate = visited.delegate
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kinds and 0x400) != 0) {
                                                                        matches++
                                                                        if (matches == 1) {
                                                                            visited = delegate
                                                                        } else {
                                                                            if (visitStack == null) {
                                                                                visitStack = GrowableVector(arrayOfNulls<ModifierNode>(16))
                                                                            }
                                                                            if (visited != null) {
                                                                                visitStack.add(visited)
                                                                                visited = null
                                                                            }
                                                                            visitStack.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            visited = NodeTraversal.popOrNull(visitStack)
                                                        }
                                                        break
                                                    }
                                                    sibling = sibling.child
                                                }
                                            }
                                        }
                                        // State choice: two or more targets met gives
                                        // FocusEvents.combinedState(eventNode), exactly one gives
                                        // that target's state, and none gives Inactive. For
                                        // example, a node whose only target is Active and absent
                                        // from targetNodes receives Active.
                                        if (needsOwnEvent) {
                                            eventNode.onFocusEvent(
                                                if (multipleTargets) FocusEvents.combinedState(eventNode)
                                                else if (lastTarget != null) lastTarget.getFocusState()
                                                else FocusStatus.Inactive
                                            )
                                        }
                                    }
                                }
                                slotBits = slotBits shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastEventGroup) {
                            break
                        }
                        group++
                    }
                }
                eventNodes.clear()

                // Cele fokusu: odśwież stan i powiadom, gdy się zmienił
                val targetElements = targetNodes.elements
                val targetMetadata = targetNodes.metadata
                val lastTargetGroup = targetMetadata.size - 2
                if (lastTargetGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slotBits = targetMetadata[group]
                        if (((slotBits.inv() shl 7) and slotBits and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - lastTargetGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slotBits and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slot] as FocusTarget
                                    // Detached targets are skipped. For an attached one, the state
                                    // is read before and after invalidateFocus(), and
                                    // notifyFocusChange runs if it changed or if the event pass
                                    // flagged the target; an Inactive target that stays Inactive
                                    // but sits in eventTargets is still notified.
                                    if (target.attached) {
                                        val previousState = target.getFocusState()
                                        target.invalidateFocus()
                                        if (previousState != target.getFocusState() || eventTargets.contains(target)) {
                                            FocusEvents.notifyFocusChange(target)
                                        }
                                    }
                                }
                                slotBits = slotBits shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastTargetGroup) {
                            break
                        }
                        group++
                    }
                }
                // Both sets are emptied before onInvalidated runs, and each of the three checks
                // after it calls Failures.fail if its set is non-empty again by then.
                targetNodes.clear()
                eventTargets.clear()
                focusInvalidationManager.onInvalidated.invoke()
                if (!propertiesNodes.isEmpty()) {
                    Failures.fail("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.isEmpty()) {
                    Failures.fail("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.isEmpty()) {
                    Failures.fail("Unprocessed FocusTarget nodes")
                }
                Unit
            }
            28 -> {
                val layoutNode = receiver as androidx.compose.ui.focus.b_2
                // Any focus state other than Inactive leaves things as they are, and the branch
                // only returns Unit.
                if (layoutNode.f.getFocusState() == FocusStatus.Inactive) {
                    layoutNode.c.invoke()
                }
                Unit
            }

            else -> {
                // newState is built on each pass, from the value read in that pass. The loop rereads
                // the flow and retries compareAndSet until newState is stored.
                val viewModel = receiver as CreateCategoryViewModel
                do {
                    val stateFlow = viewModel.state
                    val value = stateFlow.value
                    // Consumed is the second argument after the state, and the mask 1 (0b01)
                    // leaves only bit 1 clear, matching that position.
                    val newState = CreateCategoryUiState.copyMasked(value as CreateCategoryUiState, null, UiEvent.Consumed, 1)
                } while (!stateFlow.compareAndSet(value, newState))
                Unit
            }
        }
    }
}
