/*
 * A single one-argument function class whose `invoke` branches on an integer `kind`. Each branch
 * casts the argument and the captured value to the types it needs, then does its own separate
 * work: loading dependency modules, updating a drawing layer, shutting down a recomposer,
 * resolving navigation entries, mapping product types, formatting strings and more. Branches can
 * create more instances of this class; kind 13, for example, chains kind 20 to fetch products and
 * kind 8 to map the result. A kind paired with the wrong captured type fails with a
 * ClassCastException at call time. Kinds outside 0–28 go to the final branch.
 */
package app.presentation

import E0.I_2
import F0.f0_2
import L0.k
import L0.n_2
import L0.u_2
import Q.r2_2
import S0.f_2
import S0.s_2
import T.B_2
import T.G0
import T.Y_2
import T.d_2
import T.n0_2
import T.s0_2
import Wa.i_2
import Y1.F_2
import Y1.P_2
import Y1.v_2
import Z1.p_2
import android.util.Log
import android.view.View
import androidx.lifecycle.T_2
import com.draronex.cyvifen.App
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda
import graphics.O
import ru.rustore.sdk.billingclient.impl.domain.model.UnauthorizedProductType
import t.b_2
import t.e0_2

/**
 * One-argument function whose behaviour is selected by [kind]; [captured] holds the value it closes over.
 */
class DispatchingLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Always uses kind 15 and captures only the navigator; `options` is not stored.
     */
    constructor(navigator: P_2, options: F_2?) : this(15, navigator)

    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> {
                // Any Throwable from d() is swallowed, so this branch always returns Unit.
                try {
                    (captured as i_2).d()
                } catch (_: Throwable) {
                }
                Unit
            }
            1 -> {
                u_2.d(arg as k, (captured as da.j<*, *>).a as String)
                Unit
            }
            2 -> {
                val layer = arg as O
                val fraction = ((captured as b_2<*, *>).d() as Number).toFloat()
                val zero = r2_2.d(layer, fraction)
                val max = r2_2.e(layer, fraction)
                // The ratio zero / max is applied to the layer, and 1.0 is used when max is 0 to
                // avoid dividing by zero. For example, zero 2 and max 4 give 0.5.
                layer.f(if (max == 0.0f) 1.0f else zero / max)
                layer.k(r2_2.c)
                Unit
            }
            3 -> (captured as Z0.b_2).y(56)
            4 -> {
                val application = arg as qb.a_2
                val app = captured as App
                val koin = application.a
                val logger = koin.d as l5.a_2
                val level = wb.a_2.INFO
                if (logger.g(level)) {
                    logger.g(level)
                }
                // The context module is filled through p_2 with the app, then loaded first with
                // override enabled, so it is registered before the five modules below.
                val contextModule = xb.a_2()
                p_2(app, 2).invoke(contextModule)
                koin.C(listOf(contextModule), true)
                val modules = listOf(Y5.c_2.c, Y5.g_2.a, Y5.i_2.a, Y5.h_2.a, Y5.e_2.a)
                val timed = logger.g(level)
                // Whether definitions from the five modules may override existing ones comes from
                // the application's b flag.
                val allowOverride = application.b
                if (timed) {
                    val start = System.nanoTime()
                    koin.C(modules, allowOverride)
                    // Nanoseconds are divided by 1E06 to get milliseconds; 2,500,000 ns becomes
                    // 2.5. The definition count is the size of the container's concurrent map.
                    val elapsedMs = (System.nanoTime() - start) / 1E06
                    val message =
                        "Started " + ((koin.c as Ab.a_2).c as ConcurrentHashMap<*, *>).size +
                            " definitions in " + elapsedMs + " ms"
                } else {
                    koin.C(modules, allowOverride)
                }
                Unit
            }
            5 -> {
                (arg as O).a(((captured as e0_2).h.value as Number).toFloat())
                Unit
            }
            6 -> {
                val request = arg as s_2
                // The copy keeps fields b to e of the request and clears only the first one to
                // null. The branch then returns field a of what f_2.a gives back.
                val copy = s_2(null, request.b, request.c, request.d, request.e)
                (captured as f_2).a(copy).a
            }
            7 -> (captured as Sb.c_2).a.a(arg as nc.b_2)
            8 -> {
                val products = arg as List<*>
                // first() throws NoSuchElementException when the product list is empty.
                val product = products.first() as a9.a_2
                val productType = product.b
                // Product type 0 maps straight to -1 (UNKNOWN) without a table lookup. Other types
                // are turned into an index by t.i_2.d and looked up in Ob.e_2.a.
                val mapped = if (productType == 0) -1 else Ob.e_2.a[t.i_2.d(productType)]
                when (mapped) {
                    -1 -> UnauthorizedProductType.UNKNOWN
                    1 -> UnauthorizedProductType.NON_CONSUMABLE
                    2 -> UnauthorizedProductType.CONSUMABLE
                    3 -> UnauthorizedProductType.SUBSCRIPTION
                    4 -> UnauthorizedProductType.APPLICATION
                    else -> throw Aa.q_2(0)
                }
            }
            9 -> {
                // Unregisters the captured frame callback from B_2.b.
                B_2.b.removeFrameCallback(captured as f0_2)
                Unit
            }
            10 -> {
                val cause = arg as Throwable?
                val existing = CancellationException("Recomposer effect job completed")
                existing.initCause(cause)
                val recomposer = captured as s0_2
                // Holding the recomposer's b lock makes the job check and the state change happen
                // as one step for other code that takes the same lock. With a job, the state goes
                // to ShuttingDown, the job is cancelled, o is cleared and job.l gets an S0.e_2
                // built with the cause. Without a job, the exception is kept in d and the state
                // goes straight to ShutDown.
                synchronized(recomposer.b) {
                    val job = recomposer.c
                    if (job != null) {
                        recomposer.r.k(null, n0_2.ShuttingDown)
                        job.a(existing)
                        recomposer.o = null
                        job.l(S0.e_2(recomposer, 4, cause))
                    } else {
                        recomposer.d = existing
                        recomposer.r.k(null, n0_2.ShutDown)
                    }
                }
                Unit
            }
            11 -> {
                (captured as T.u_2).v(arg)
                Unit
            }
            12 -> {
                val view = arg as View
                // Only the top padding is replaced, using a dimension read from the captured
                // object's o(). Start, end and bottom padding stay as they were.
                val dimensionPixelSize = (captured as W7.e_2).o().getDimensionPixelSize(2131166103)
                view.setPaddingRelative(view.paddingStart, dimensionPixelSize, view.paddingEnd, view.paddingBottom)
                Unit
            }
            13 -> {
                val productId = arg as String
                val repository = (captured as Xb.g_2).b
                val productIds = listOf(productId)
                val source = repository.a
                // Kind 13 builds a request for this one product id and wraps it in a vc.b_2 that
                // runs kind 20. It schedules that through sa.a_2.J with tc.e_2.a(), and hands the
                // result to vc.f_2 with kind 8 to map the products.
                val request = F7.g_2(source, productIds, null, 1)
                val single = vc.b_2(DispatchingLambda(20, request))
                val scheduled = sa.a_2.J(single, tc.e_2.a())
                vc.f_2(scheduled, DispatchingLambda(8, repository), 1)
            }
            14 -> {
                val key = arg as String
                val deepLink = captured as v_2
                val names = deepLink.b
                val values = ((deepLink.f as Lazy<*>).value as Map<*, *>).values
                val list = ArrayList<Any?>()
                for (entry in values as Iterable<Y1.s_2>) {
                    list.addAll(entry.b)
                }
                // Returns true only when the key is absent from all three sources: the names in b,
                // the b lists of every entry in the lazy map f, and the lazy list i. If b holds
                // "id", the key "id" gives false.
                !(names + list + ((deepLink.i as Lazy<*>).value as List<*>)).contains(key)
            }
            15 -> {
                val entry = arg as Y1.l_2
                val destination = entry.b
                // Returns null when the entry has no destination or the navigator finds no target.
                // Returns the same entry when the target equals its destination. Otherwise it
                // builds a new entry with E4.e_2.a from the target and the target's g applied to
                // the entry's c().
                var result: Any? = null
                if (destination != null) {
                    entry.c()
                    val navigator = captured as P_2
                    val target = navigator.c(destination)
                    if (target != null) {
                        if (target == destination) {
                            result = entry
                        } else {
                            val state = navigator.b()
                            val args = target.g(entry.c())
                            val controller = state.h
                            result = E4.e_2.a(controller.a, target, args, controller.f(), controller.p)
                        }
                    }
                }
                result
            }
            16 -> {
                val error = arg as Throwable
                // A null message is logged as an empty string. The captured object then gets
                // UNKNOWN as the product type.
                Log.e("AuthBottomSheetViewModel", error.localizedMessage.orEmpty())
                Zb.i_2.e(captured as Zb.i_2, UnauthorizedProductType.UNKNOWN)
                Unit
            }
            17 -> {
                val item = arg as x8.a_2
                val viewModel = (captured as b8.h_2).W()
                // A b8.p_2 built from the view model and the clicked item is passed to Aa.B_2.r
                // together with T_2.j of that view model.
                Aa.B_2.r(T_2.j(viewModel), null, b8.p_2(viewModel, item, null), 3)
                Unit
            }
            18 -> {
                val state = arg as Y_2<*>
                // Throws IllegalArgumentException unless the state is a d0.o_2. A null value skips
                // the transform and passes null on with the state's policy.
                require(state is d0.o_2<*>)
                var result: Any? = null
                if (state.value != null) {
                    val value = state.value
                    result = ((captured as J.t_2).c as (Any?) -> Any?).invoke(value!!)
                }
                val policy = (state as d0.o_2<*>).a() as G0<Any?>
                d_2.J(result, policy)
            }
            // Yields true when c is null or when its a returns null.
            19 -> (captured as c0.g_2).c?.a(arg) ?: true
            20 -> {
                val emitter = arg as vc.d_2
                val request = captured as F7.g_2
                // A success goes to the emitter's c and a failure to its b, so exceptions from
                // Aa.B_2.v do not escape invoke.
                runCatching { Aa.B_2.v(ha.j.a, cc.b_2(request, null)) }
                    .onSuccess { emitter.c(it) }
                    .onFailure { emitter.b(it) }
                Unit
            }
            21 -> {
                (captured as uc.a_2).a()
                Unit
            }
            22 -> {
                val observer = captured as d0.t_2
                // Runs under the observer's f lock. It needs h and h.b to be set, and `!!` throws
                // NullPointerException otherwise. The map is created once and registered through
                // scope.f.i, so later calls reuse it.
                synchronized(observer.f) {
                    val scope = observer.h!!
                    val current = scope.b!!
                    val token = scope.d
                    var map = scope.c
                    if (map == null) {
                        map = q.u_2()
                        scope.c = map
                        scope.f.i(current, map)
                    }
                    scope.c(arg, token, current, map)
                }
                Unit
            }
            23 -> {
                val state = arg as d8.g_2
                val enabled = (captured as d8.f_2).e.e()
                // Keeps field a of the state and replaces the second field with the captured
                // object's current enabled value.
                d8.g_2(state.a, enabled)
            }
            24 -> {
                // Does nothing when the link or its c is null.
                val link = arg as S6.k?
                link?.c?.let { value ->
                    (captured as e8.m_2).g(n_2(value, 11))
                }
                Unit
            }
            // A collection that contains itself prints as "(this Collection)", so toString does
            // not recurse forever.
            25 -> if (arg === captured as ea.a_2<*>) "(this Collection)" else arg.toString()
            26 -> {
                val entry = arg as Map.Entry<*, *>
                val map = captured as ea.e_2<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Builds "key=value"; an entry (k, 1) gives "k=1". A key or value that is the map
                // itself prints as "(this Map)".
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            27 -> {
                val index = (arg as Number).toInt()
                val fragment = captured as f8.f_2
                // The action from L.q_2 runs only while the fragment's E is non-null.
                val action = L.q_2(fragment, index, 3)
                if (fragment.E != null) {
                    action.invoke()
                }
                Unit
            }
            28 -> {
                val coordinates = arg as y0.q_2
                val position = y0.o_2.f(coordinates, false)
                val target = captured as hb.k
                coordinates.a()
                // Coordinates are cut down to integers by toInt; 12.7 becomes 12.
                val x = l0.c_2.d(position).toInt()
                val y = l0.c_2.e(position).toInt()
                target.f.q(x, y)
                coordinates.a()
                Unit
            }
            else -> {
                // Every kind outside 0–28 lands here: the captured function runs on the scope, and
                // the scope's a() is called after it.
                val scope = arg as I_2
                (captured as A6.h_2).invoke(scope)
                scope.a()
                Unit
            }
        }
}
