/*
 * Packs up to three captured values and an integer kind into one zero-argument function. Invoke
 * switches on kind and casts receiver, context and callback to the types that branch expects, so a
 * mismatch between the constructor call and kind fails with ClassCastException. The three
 * secondary constructors fix kind at 2, 21 and 22; any other kind comes through the primary
 * constructor. Most branches return Unit, but kinds 0, 1, 2, 11, 12 and 13 return a computed value
 * and kind 10 returns true.
 */
package app.cyvifen.lambda

import A.H_2
import A.d_2
import A.j
import A.m_2
import Aa.i0_2
import E0.N
import E0.Q_2
import E0.e0_2
import Q.f3_2
import Q.g3_2
import Q.i2
import Q.j2_2
import Q.m2_2
import T.Y_2
import android.view.View
import com.draronex.cyvifen.ui.base.billing.BillingController
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import w.e1_2
import y7.P_2

/**
 * Lambda whose body is chosen by [kind]; the captured values are held in
 * [receiver], [context] and [callback].
 */
class DispatchLambda(
    val receiver: Any?,
    val context: Any?,
    val callback: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes kind at 2, so invoke reads the requester node from receiver, the rect from context and
     * the spec from callback.
     */
    constructor(
        bringIntoViewRequesterNode: E.i_2,
        rect: e0_2,
        bringIntoViewSpec: () -> Any?,
    ) : this(bringIntoViewRequesterNode, rect, bringIntoViewSpec, 2)

    /**
     * Fixes kind at 21; state.isUserPremium is read when invoke runs, not here.
     */
    constructor(
        state: w6.e_2,
        onPremium: () -> Any?,
        onNotPremium: () -> Any?,
    ) : this(state, onPremium, onNotPremium, 21)

    /**
     * Fixes kind at 22; state.c is read only when invoke runs.
     */
    constructor(
        state: y6.c_2,
        launcher: d.h_2,
        onUnavailable: () -> Any?,
    ) : this(state, launcher, onUnavailable, 22)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Both receiver's value and h.d.f.value are read on every invoke. The A5.b_2 result
            // built from them goes to m_2 along with the callback, and m_2's result is returned.
            val size = (receiver as T.D_2).value as j
            val h = context as H_2
            val content = h.d.f.value as va.d_2<*>
            val with = A5.b_2(content, size)
            val cb = callback as d_2
            m_2(h, size, cb, with)
        }

        // itemCount is called on every invoke and must return a Number; toInt keeps only the low
        // 32 bits of a Long, so 4294967297L becomes 1.
        1 -> {
            val content = (receiver as Y_2).value as qa.g_2
            val key = (context as Y_2).value as (Any?) -> Any?
            val itemCount = callback as () -> Any?
            D.v_2(content, key, (itemCount() as Number).toInt())
        }

        2 -> {
            val rect: e0_2 = context as e0_2
            val bringIntoViewSpec = callback as () -> Any?

            val bringIntoViewRequesterNode: E.i_2 = receiver as E.i_2
            val invoke = E.i_2.E0(
                bringIntoViewRequesterNode,
                rect,
                bringIntoViewSpec
            )
            // A null from E0 returns null at once and skips the placement check below.
            if (invoke == null) {
                null
            } else {
                val contentNode = bringIntoViewRequesterNode.n
                // A v of 0L counts as not yet placed; this check runs only after E0 gave a
                // non-null result.
                if (Z0.j.a(contentNode.v, 0L)) {
                    throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.".toString())
                }
                // xor flips the sign bit of both packed floats, negating the offset
                invoke.h(contentNode.I0(invoke, contentNode.v) xor -0x7fffffff80000000L)
            }
        }

        3 -> {
            val delegate = receiver as E0.L_2
            val layoutDelegate = delegate.y
            // First pass: j goes to 0, each child's h moves into g, h becomes Integer.MAX_VALUE
            // and state 2 becomes 3. The sentinel lets the later pass tell which children got no
            // new h during the w0().n() call.
            layoutDelegate.j = 0
            val children = layoutDelegate.a.v()
            val childCount = children.c
            if (childCount > 0) {
                val content = children.a
                var index = 0
                do {
                    val child = (content[index] as E0.G_2).w.s!!
                    child.g = child.h
                    child.h = Integer.MAX_VALUE
                    if (child.i == 2) {
                        child.i = 3
                    }
                } while (++index < childCount)
            }

            val layoutDelegate2 = delegate.y
            val children2 = layoutDelegate2.a.v()
            val childCount2 = children2.c
            if (childCount2 > 0) {
                val content = children2.a
                var index = 0
                do {
                    val child = (content[index] as E0.G_2).w.s!!
                    // r.d is cleared on every child before the call, so the copy into r.e at the
                    // end reflects only what the call set. The !! throws NullPointerException for
                    // any child whose w.s is null.
                    child.r.d = false
                } while (++index < childCount2)
            }

            val lookahead: Q_2? = delegate.k().L
            val n: N = callback as N
            // When the delegate has a lookahead, its h flag is copied to each child's lookahead
            // around the call and reset to false afterwards.
            if (lookahead != null) {
                val placing = lookahead.h
                val childList = n.a.n() as V.a_2
                val size = childList.a.c
                for (index in 0 until size) {
                    val childLookahead: Q_2? = ((childList.get(index) as E0.G_2).v.d as e0_2).L0()
                    if (childLookahead != null) {
                        childLookahead.h = placing
                    }
                }
            }

            (context as E0.t_2).w0().n()
            // delegate.k().L is read again here rather than reusing lookahead.
            if (delegate.k().L != null) {
                val childList = n.a.n() as V.a_2
                val size = childList.a.c
                for (index in 0 until size) {
                    val childLookahead: Q_2? = ((childList.get(index) as E0.G_2).v.d as e0_2).L0()
                    if (childLookahead != null) {
                        childLookahead.h = false
                    }
                }
            }

            val node = layoutDelegate2.a
            val children3 = node.v()
            val childCount3 = children3.c
            if (childCount3 > 0) {
                val content = children3.a
                var index = 0
                do {
                    val child = (content[index] as E0.G_2).w.s!!
                    val previous = child.g
                    val current = child.h
                    // Example: a child with g of 4 whose h is still Integer.MAX_VALUE after the
                    // call gets r0(). A child whose g was already MAX_VALUE does not, because
                    // previous equals current.
                    if (previous != current && current == Integer.MAX_VALUE) {
                        child.r0()
                    }
                } while (++index < childCount3)
            }

            val children4 = node.v()
            val childCount4 = children4.c
            if (childCount4 > 0) {
                val content = children4.a
                var index = 0
                do {
                    val child = (content[index] as E0.G_2).w.s!!
                    val alignment = child.r
                    alignment.e = alignment.d
                } while (++index < childCount4)
            }
            Unit
        }

        4 -> {
            e0_2.F
            val canvas = context as m0.s_2
            val layer = callback as p0.b_2

            (receiver as e0_2).H0(canvas, layer)

            Unit
        }

        5 -> {
            val view: View = receiver as F0.a_2
            val attachListener = context as F0.z_2
            // Both registrations are undone in this order; removing an attach listener that is not
            // registered leaves the View unchanged.
            view.removeOnAttachStateChangeListener(attachListener)

            val listener = callback as E5.l_2
            c7.g_2.E(view).a.remove(listener)
            Unit
        }

        6 -> {
            val m = receiver as G6.m_2
            // queryPurchases runs only when both flags are false; if either is true, callback is
            // set to true instead.
            if (!m.isRuStoreFlavor && !m.isRuStoreBillingAvailable) {
                (context as BillingController).queryPurchases()
            } else {
                (callback as Y_2).setValue(true)
            }
            Unit
        }

        7 -> {
            val premiumState = receiver as J6.j
            val onPremium = context as C6.a_2
            val onNotPremium = callback as Y1.q_2
            if (premiumState.userPremium) {
                onPremium.invoke()
            } else {
                onNotPremium.invoke()
            }
            Unit
        }

        8 -> {
            val premiumState = receiver as J6.j
            val onNotPremium = callback as Y1.q_2
            // A premium user gets Z called with a one-element array holding the application/zip
            // type; others get onNotPremium.
            if (premiumState.userPremium) {
                ((context as d.h_2).Z(arrayOf("application/zip")))
            } else {
                onNotPremium.invoke()
            }
            Unit
        }

        9 -> {
            val sheetState = receiver as f3_2
            // The Boolean that sheetState.a.d returns for Hidden gates the work. If it is false,
            // nothing starts. Otherwise i2 goes to Aa.B_2.r, and a j2_2 holding the sheet state
            // and onHidden is passed to l on what it returns.
            if (sheetState.a.d.invoke(g3_2.Hidden) as Boolean) {
                val hideBlock = i2(sheetState, null)
                val job = Aa.B_2.r(context as Fa.e_2, null, hideBlock, 3)
                val onHidden = callback as () -> Any?
                job.l(
                    j2_2(
                        sheetState,
                        onHidden,
                        0
                    )
                )
            }
            Unit
        }

        10 -> {
            val sheetState = receiver as f3_2
            if (sheetState.a.d.invoke(g3_2.Expanded) as Boolean) {
                // The check reads receiver, but m2_2 is built from callback; both are cast to
                // f3_2.
                val expandBlock = m2_2(callback as f3_2, null)
                Aa.B_2.r(context as Fa.e_2, null, expandBlock, 3)
            }
            // Returns true whether or not the Expanded check passed.
            true
        }

        11 -> {
            val initialValue = context as g3_2
            val confirmValueChange = callback as (Any?) -> Any?
            val density = receiver as Z0.b_2
            f3_2(density, initialValue, confirmValueChange)
        }

        12 -> {
            val sa = receiver as Sa.g_2
            val certificates: List<Certificate> = (context as List<Certificate>)
            // If sa.b is null or its B returns null, the input list is used unchanged.
            val list: List<Certificate> = sa.b?.B(callback as String, certificates) ?: certificates
            val arrayList = ArrayList<X509Certificate>(ea.n_2.P(list, 10))
            for (certificate in list) {
                // Each entry is cast to X509Certificate, so any other certificate type throws
                // ClassCastException; input order is kept.
                arrayList.add(certificate as X509Certificate)
            }
            arrayList
        }

        13 -> {
            // Unlike kind 12, a null sa.b throws NullPointerException here instead of falling
            // back; B's result is returned.
            val cleaner = (receiver as Sa.g_2).b!!
            val chain = (context as Sa.m_2).a()
            val address = callback as Sa.a_2
            cleaner.B(address.h.d, chain)
        }

        14 -> {
            val state = receiver as o6.c_2
            val onOpenRule = context as Y1.q_2
            val onOpenScheduler = callback as Y1.q_2
            if (state.b) {
                onOpenRule.invoke()
            } else {
                onOpenScheduler.invoke()
            }
            Unit
        }

        // The Y_2 state is set to false before receiver is called with the item's a; kind 17 uses
        // the same order.
        15 -> {
            (callback as Y_2).setValue(false)
            (receiver as (Any?) -> Any?).invoke((context as t6.u_2).a)
            Unit
        }

        16 -> {
            val o = (context as u.o_2).o
            val i = callback as E0.I_2
            // The o.f result reaches the caller only through the ObjectRef's element.
            val ownerScope = i.a.g()
            val layoutDirection = i.layoutDirection
            (receiver as Ref.ObjectRef<Any?>).element = o.f(ownerScope, layoutDirection, i)
            Unit
        }

        17 -> {
            val visibleState = callback as Y_2
            val onSelected = receiver as (Any?) -> Any?
            val item = context as u6.n_2

            visibleState.setValue(false)
            onSelected.invoke(item.a)
            Unit
        }

        18 -> {
            val completed = (receiver as uc.a_2).b
            // compareAndSet makes completion one-shot across kinds 18 and 19 for the same uc.a_2.
            // If 19 runs first, the flag becomes true and a later 18 skips onError.
            if (completed.compareAndSet(false, true)) {
                (context as vc.h_2).onError(callback as Throwable)
            }
            Unit
        }

        19 -> {
            val completed = (receiver as uc.a_2).b
            if (completed.compareAndSet(false, true)) {
                (context as vc.h_2).onSuccess(callback)
            }
            Unit
        }

        20 -> {
            val contentNode = receiver as w.k
            val requests = contentNode.r
            // Requests are taken from the end of the vector. An entry with null bounds is always
            // removed and its b.i(Unit) called. The first entry whose bounds fail G0 stops the
            // loop and stays in place.
            while (requests.a.o()) {
                val vector = requests.a
                if (vector.n()) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val lastIndex = vector.c - 1
                val bounds = (vector.a[lastIndex] as w.h_2).a.invoke() as l0.d_2?
                if (bounds != null && !contentNode.G0(bounds, contentNode.v)) {
                    break
                }
                (vector.q(vector.c - 1) as w.h_2).b.i(Unit)
            }
            // u is cleared only when F0 gives non-null bounds that pass G0 against v; otherwise it
            // stays set for a later run.
            if (contentNode.u) {
                val focused = contentNode.F0()
                if (focused != null && contentNode.G0(focused, contentNode.v)) {
                    contentNode.u = false
                }
            }
            // E0's result is written into context's e field, while the branch itself returns Unit.
            val scroll = w.k.E0(contentNode, callback as w.d_2)
            val animationState = context as e1_2
            animationState.e = scroll
            Unit
        }

        21 -> {
            val state = receiver as w6.e_2
            val onPremium = context as () -> Any?
            val onNotPremium = callback as () -> Any?

            if (state.isUserPremium) {
                onPremium.invoke()
            } else {
                onNotPremium.invoke()
            }
            Unit
        }

        22 -> {
            val state = receiver as y6.c_2
            val launcher = context as d.h_2
            val onUnavailable = callback as () -> Any?
            if (state.c) {
                val input = ab.l_2.e()
                launcher.Z(input)
            } else {
                onUnavailable.invoke()
            }
            Unit
        }

        else -> {
            // receiver must be a Throwable here; any kind without its own branch, such as 23 or
            // -1, lands here.
            val error = receiver as Throwable
            // A U8.a_2 error first triggers c with P_2.f on context's a; every error then goes on
            // to the request below.
            if (error is U8.a_2) {
                (context as z7.k).a.c(P_2.f)
            }
            val request = callback as z7.j
            val handler: i0_2? = request.f
            // With no handler f, the error goes to request.d; otherwise the handler gets an A7.h_2
            // built from the error and false.
            if (handler == null) {
                request.d(error)
            } else {
                handler.invoke(A7.h_2(error, false))
            }
            Unit
        }
    }
}
