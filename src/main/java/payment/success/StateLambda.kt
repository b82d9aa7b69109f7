/*
 * Runs one of twenty bodies from a single one-argument lambda class, chosen by kind, each working
 * on its two captured values first and second and often on the call argument. Kind 0 merges an
 * invoice and presenter settings into the payment-success view state. The other kinds register
 * list items, place and draw content, track transitions, turn drag input into velocities or scroll
 * amounts, build a navigation graph, count insets subscribers and bind a remote user-profile
 * service. Several kinds return a new m0_2 made from the same captured pair instead of Unit.
 */
package payment.success

import Aa.B_2
import B.n_2
import C.m0_2
import C0.T_2
import C0.U_2
import F0.b1
import F0.t0_2
import I2.y_2
import T.Q0_2
import Y1.C_2
import Y1.p_2
import Z0.o_2
import Z1.q_2
import Z1.s_2
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ResolveInfo
import android.view.View
import app.AppContainer
import connection.ConnectionCallback
import connection.UserProfileConnection
import errors.ProviderNotFoundException
import errors.StoreNotInstalledException
import invoice.Invoice
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import navigation.NavArguments
import navigation.NavComposables
import navigation.RouteContent
import navigation.ScreenContent
import s.I_2
import s.r_2
import state.ListState
import t.A_2
import t.J_2
import t.b0_2
import t.c0_2
import t.e0_2
import t.f0_2
import t.g0_2
import tasks.TaskEmitter
import userprofile.UserProfileClient
import w.B0
import w.E0_2
import w.L_2
import w.S_2
import w.Y_2
import w.e1_2
import z.W_2
import z1.D_2

// Shared implementation of several single-argument lambdas, selected by [kind].
class StateLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Every branch casts first, second and arg to the types it expects, so kind must match
        // what the creator captured, or the call fails with ClassCastException.
        when (kind) {
            0 -> {
                val state = arg as PaymentSuccessViewState
                val presenter = second as PaymentSuccessPresenter
                val invoice = first as Invoice
                // A non-null presenter title replaces the invoice's own title. For example, a null
                // title keeps invoice.title, while a title of "Order" gives a copy titled "Order".
                val updatedInvoice = invoice.copy(title = presenter.title ?: invoice.title)
                val config = presenter.config
                // Brand info is requested only when config has not disabled it. Because copy is
                // used, message and additionalMessage carry over from the incoming state.
                return state.copy(
                    invoice = updatedInvoice,
                    needToLoadBrandInfo = !config.isBrandInfoDisabled(),
                    isSandbox = config.isSandbox(),
                )
            }
            1 -> {
                val scope = arg as A.j
                val items = (first as ListState).items
                val size = items.size
                // The key and the content type come from the same helper over the items list and
                // differ only in its first argument.
                val key = A6.f_2(6, items)
                val contentType = A6.f_2(7, items)
                val navController = second as p_2
                val content = s_2(items, 1, navController)
                // Registers size entries in one call, and each entry is rendered by s_2 over the
                // same items and navController.
                scope.n(size, key, contentType, b0.a_2(-632812321, content, true))
                return Unit
            }
            2 -> {
                val placementScope = arg as T_2
                val layerValue = (second as r_2).c.e()
                val placeable = first as U_2
                val offset = com.bumptech.glide.e_2.f(0, 0)
                // The placement scope is prepared with the placeable before i0 places it at the
                // combined offset, using the layer value read from second.
                T_2.a(placementScope, placeable)
                placeable.i0(Z0.h_2.d(offset, placeable.e), layerValue, null)
                return Unit
            }
            3 -> {
                // Starts at 0, so a target state with no recorded size gives 0, as a missing
                // initial size also does.
                var targetSize = 0L
                val segment = arg as c0_2
                val transition = first as s.j
                val initialState = segment.a()
                val sizes = transition.d
                // Sizes are looked up by state in transition.d. A missing entry is allowed, and
                // the value is only unwrapped when it is present.
                val initialEntry = sizes.e(initialState) as Q0_2?
                val initialSize = if (initialEntry != null) (initialEntry.value as Z0.j).a else 0L
                val targetEntry = sizes.e(segment.c()) as Q0_2?
                if (targetEntry != null) {
                    targetSize = (targetEntry.value as Z0.j).a
                }
                // The transform is read fresh on each call. When it is absent, or when it returns
                // null for this pair of sizes, the spec from t.c_2.o(7, null) is returned instead.
                val transform = (second as s.i_2).b.value as I_2?
                if (transform != null) {
                    val initial = Z0.j(initialSize)
                    val target = Z0.j(targetSize)
                    val spec = transform.a.invoke(initial, target) as A_2?
                    if (spec != null) {
                        return spec
                    }
                }
                return t.c_2.o(7, null)
            }
            4 -> {
                val transitionState = first as J_2
                val child = second as t.G_2
                // Registers the child and sets the b flag to true before returning an m0_2 built
                // from the same pair.
                transitionState.a.c(child)
                transitionState.b.value = true
                return m0_2(transitionState, 6, child)
            }
            5 -> {
                val transition = second as g0_2
                val block = f0_2(transition, null)
                // Starts f0_2 over the transition through B_2.r on the captured first value. The
                // returned q_2(1) does not depend on that call's outcome.
                B_2.r(first as Fa.e_2, null, block, 1)
                return q_2(1)
            }
            6 -> {
                // Kinds 6 to 8 form a chain. Kind 6 appends the child to transition.j, kind 7
                // changes nothing, and kind 8 appends the animation to transition.i. Each returns
                // an m0_2 over the same pair with the next kind number.
                val transition = first as g0_2
                val child = second as g0_2
                transition.j.add(child)
                return m0_2(transition, 7, child)
            }
            7 -> {
                val transition = first as g0_2
                val animation = second as b0_2
                return m0_2(transition, 8, animation)
            }
            8 -> {
                val transition = first as g0_2
                val animation = second as e0_2
                transition.i.add(animation)
                return m0_2(transition, 9, animation)
            }
            9 -> {
                val drawScope = arg as E0.I_2
                // Both draw kinds call drawScope.a() first and then make the same o0.d_2.w call.
                // Kind 9 passes the a field of first, while kind 10 passes first itself.
                drawScope.a()
                o0.d_2.w(drawScope, (first as m0.G_2).a, second as m0.T_2, 0.0f, null, 60)
                return Unit
            }
            10 -> {
                val drawScope = arg as E0.I_2
                drawScope.a()
                o0.d_2.w(drawScope, first as m0.k, second as m0.T_2, 0.0f, null, 60)
                return Unit
            }
            11 -> {
                val request = second as y.i_2
                (first as y.j).b(request)
                return Unit
            }
            12 -> {
                (first as C.q_2).a.p(second as w.h_2)
                return Unit
            }
            13 -> {
                val change = arg as y0.q_2
                val tracker = first as f4.k
                // The change is recorded into the tracker before any velocity is read, so the
                // newest sample counts.
                ab.l_2.i(tracker, change)
                val node = second as L_2
                val maxVelocity = (E0.f_2.i(node, t0_2.q) as b1).a()
                val limit = sa.a_2.l(maxVelocity, maxVelocity)
                // Both axes of the limit must be above zero. The negated comparison also rejects
                // NaN, because every comparison with NaN is false.
                if (!(o_2.b(limit) > 0.0f) || !(o_2.c(limit) > 0.0f)) {
                    c7.g_2.Q("maximumVelocity should be a positive value. You specified=" + o_2.f(limit))
                    throw NullPointerException()
                }
                val xLimit = o_2.b(limit)
                val xTracker = tracker.b as n_2
                // Each axis is computed against its own limit component, x with the first and y
                // with the second.
                val xVelocity = xTracker.b(xLimit)
                val yLimit = o_2.c(limit)
                val yTracker = tracker.c as n_2
                val velocity = sa.a_2.l(xVelocity, yTracker.b(yLimit))
                // After the velocity is computed, both sample arrays are nulled, their counts are
                // zeroed and tracker.a is reset, so the next reading starts with no samples.
                ea.k.X(xTracker.c as Array<z0.a_2?>, null)
                xTracker.b = 0
                ea.k.X(yTracker.c as Array<z0.a_2?>, null)
                yTracker.b = 0
                tracker.a = 0L
                val channel = node.t
                // The velocity is sent only when node.t exists, and any NaN axis becomes 0. For
                // example, (NaN, 120) is sent as (0, 120).
                if (channel != null) {
                    val sanitized = sa.a_2.l(
                        if (java.lang.Float.isNaN(o_2.b(velocity))) 0.0f else o_2.b(velocity),
                        if (java.lang.Float.isNaN(o_2.c(velocity))) 0.0f else o_2.c(velocity),
                    )
                    channel.q(w.u_2(sanitized))
                }
                return Unit
            }
            14 -> {
                val delta = (arg as w.s_2).a
                val scrollable = second as S_2
                val offset = l0.c_2.i(delta, 1.0f)
                val orientation = scrollable.y
                // Only one component of the offset is used. Which one depends on whether the
                // scrollable's orientation is Vertical.
                val amount = if (orientation == Y_2.Vertical) l0.c_2.e(offset) else l0.c_2.d(offset)
                val swipeState = (first as R.p_2).a
                val anchors = swipeState.n
                // swipeState.e turns the amount into the new value stored in target.j, and
                // target.k is reset to 0 on every call.
                val newValue = swipeState.e(amount)
                val target = anchors.a
                target.j.f(newValue)
                target.k.f(0.0f)
                return Unit
            }
            15 -> {
                val delta = (arg as w.s_2).a
                // Horizontal orientation passes 1 as the last argument of l0.c_2.a, and every
                // other orientation passes 2.
                val offset = if ((second as E0_2).d == Y_2.Horizontal) {
                    l0.c_2.a(delta, 0.0f, 1)
                } else {
                    l0.c_2.a(delta, 0.0f, 2)
                }
                val logic = (first as B0).a
                // g is set to 1 before either branch, and the nested call passes it on.
                logic.g = 1
                val nested = logic.b
                // The nested handler runs only when it exists and logic.a reports d() or a();
                // otherwise E0_2.a applies the offset together with logic.h.
                if (nested != null && (logic.a.d() || logic.a.a())) {
                    nested.c(offset, logic.g, logic.j)
                } else {
                    E0_2.a(logic, logic.h, offset, 1)
                }
                return Unit
            }
            16 -> {
                val holder = first as e1_2
                val pending = holder.e
                // The pending amount is cleared before the callback runs, so it is delivered once.
                // For example, 12.5 is passed to the callback and holder.e becomes 0.
                holder.e = 0.0f
                (second as (Float) -> Any?).invoke(pending)
                return Unit
            }
            17 -> {
                val builder = arg as Y1.A_2
                val app = first as AppContainer
                val navController = second as C_2
                // Each route is added through y_2.k with a name, an optional argument list, its
                // content and a trailing number. Routes with a placeholder get an argument list
                // and 124, and routes without one get null and 126.
                y_2.k(builder, "home", null, b0.a_2(1048650237, ScreenContent(app, navController, 5), true), 126)
                y_2.k(builder, "completedGoals", null, b0.a_2(-2015504986, ScreenContent(app, navController, 8), true), 126)
                y_2.k(builder, "createGoal", null, b0.a_2(-138236091, ScreenContent(app, navController, 9), true), 126)
                // ScreenContent selectors 0 to 12 and RouteContent selectors 0 to 6 each appear
                // exactly once across the routes.
                val goalArguments = P4.b_2.v(Y1.f_2.g("id", NavArguments.goalId))
                y_2.k(builder, "goal/{id}", goalArguments, b0.a_2(1739032804, ScreenContent(app, navController, 10), true), 124)
                val editGoalArguments = P4.b_2.v(Y1.f_2.g("id", NavArguments.editGoalId))
                y_2.k(builder, "editGoal/{id}", editGoalArguments, b0.a_2(-678665597, ScreenContent(app, navController, 11), true), 124)
                val createStepArguments = P4.b_2.v(Y1.f_2.g("goalId", NavArguments.stepGoalId))
                y_2.k(builder, "createStep/{goalId}", createStepArguments, b0.a_2(1198603298, ScreenContent(app, navController, 12), true), 124)
                val editStepArguments = P4.b_2.v(Y1.f_2.g("id", NavArguments.stepId))
                y_2.k(builder, "editStep/{id}", editStepArguments, b0.a_2(-1219095103, ScreenContent(app, navController, 0), true), 124)
                val createNoteArguments = P4.b_2.v(Y1.f_2.g("goalId", NavArguments.noteGoalId))
                y_2.k(builder, "createNote/{goalId}", createNoteArguments, b0.a_2(658173792, ScreenContent(app, navController, 1), true), 124)
                val editNoteArguments = P4.b_2.v(Y1.f_2.g("id", NavArguments.noteId))
                y_2.k(builder, "editNote/{id}", editNoteArguments, b0.a_2(-1759524609, ScreenContent(app, navController, 2), true), 124)
                val goalCompletedArguments = P4.b_2.v(Y1.f_2.g("id", NavArguments.completedGoalId))
                y_2.k(builder, "goalCompleted/{id}", goalCompletedArguments, b0.a_2(117744286, RouteContent(navController, 0), true), 124)
                y_2.k(builder, "categories", null, b0.a_2(-1953651184, ScreenContent(app, navController, 3), true), 126)
                y_2.k(builder, "createCategory", null, b0.a_2(-76382289, ScreenContent(app, navController, 4), true), 126)
                val editCategoryArguments = P4.b_2.v(Y1.f_2.g("id", NavArguments.categoryId))
                y_2.k(builder, "editCategory/{id}", editCategoryArguments, b0.a_2(1800886606, ScreenContent(app, navController, 6), true), 124)
                y_2.k(builder, "settings", null, b0.a_2(-616811795, ScreenContent(app, navController, 7), true), 126)
                val premiumArguments = P4.b_2.v(Y1.f_2.g("source", NavArguments.source))
                // The only route whose argument comes from a query string rather than a path
                // segment.
                y_2.k(builder, "premium?source={source}", premiumArguments, b0.a_2(1260457100, RouteContent(navController, 1), true), 124)
                // These two routes take ready-made NavComposables values rather than content
                // wrapped by b0.a_2.
                y_2.k(builder, "premiumPaid", null, NavComposables.premiumPaid, 126)
                y_2.k(builder, "premiumRestored", null, NavComposables.premiumRestored, 126)
                y_2.k(builder, "about", null, b0.a_2(-1697670807, RouteContent(navController, 2), true), 126)
                y_2.k(builder, "onboardingImprove", null, b0.a_2(179598088, RouteContent(navController, 3), true), 126)
                y_2.k(builder, "onboardingPeriod", null, b0.a_2(2056866983, RouteContent(navController, 4), true), 126)
                y_2.k(builder, "onboardingFeatures", null, b0.a_2(407109713, RouteContent(navController, 5), true), 126)
                y_2.k(builder, "fakeLoading", null, b0.a_2(-2010588688, RouteContent(navController, 6), true), 126)
                return Unit
            }
            18 -> {
                val insetsHolder = first as W_2
                val view = second as View
                // t counts subscribers. The listener is installed on the view only for the first
                // one, and later calls only raise the count.
                if (insetsHolder.t == 0) {
                    val listener = insetsHolder.u
                    D_2.l(view, listener)
                    // Insets are requested at once only for a view that is already attached. A
                    // detached view still gets the attach-state listener.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    z1.L_2.o(view, listener)
                }
                insetsHolder.t++
                return m0_2(insetsHolder, 10, view)
            }
            else -> {
                val emitter = arg as TaskEmitter
                val client = first as UserProfileClient
                val context = client.context
                // The service is looked up only when at least one of the two store packages is
                // installed, as checked by R3.a_2.E.
                if (!R3.a_2.E(context, "ru.vk.store.qa") && !R3.a_2.E(context, "ru.vk.store")) {
                    emitter.onError(StoreNotInstalledException())
                } else {
                    val intent = Intent("ru.vk.store.provider.user.RemoteUserProfileProvider")
                    // Services that answer the provider action are queried with no flags. P4.b_2.r
                    // reduces the list to a component name, and null means no usable one was
                    // found.
                    val services: List<ResolveInfo> = context.packageManager.queryIntentServices(intent, 0)
                    val name = P4.b_2.r(services)
                    if (name == null) {
                        emitter.onError(ProviderNotFoundException())
                    } else {
                        intent.component = name
                        // The ref is created before both callbacks so that each can reach the
                        // connection. It is filled in only after the connection is built from
                        // second and those callbacks.
                        val connectionRef = Ref.ObjectRef<Any?>()
                        val onConnected = ConnectionCallback(emitter, client, connectionRef, 0)
                        val onFailed = ConnectionCallback(emitter, client, connectionRef, 1)
                        val connection = UserProfileConnection(second as String, onConnected, onFailed)
                        connectionRef.element = connection
                        // Flag 1 is Context.BIND_AUTO_CREATE. A refused bind is turned into an
                        // exception here. The connection is then handed to R3.a_2.Q and the error is
                        // reported.
                        val error = runCatching { check(context.bindService(intent, connection, 1)) { "Service binding was refused" } }.exceptionOrNull()
                        if (error != null) {
                            R3.a_2.Q(context, connectionRef.element as ServiceConnection)
                            emitter.onError(error)
                        }
                    }
                }
                // Returns Unit on every path; failures are reported only through the emitter.
                return Unit
            }
        }
    }
}
