/*
 * Paints an Android Drawable through r0.b_2. The relay held in callbackHolder bumps
 * invalidateCount and rewrites intrinsicSizeState, and i reads the counter while drawing. a
 * attaches the relay, shows the drawable and starts any animation, and c and b undo that. Alpha,
 * colour filter and layout direction go straight onto the drawable.
 */
package app.drawable

import Aa.q_2
import T.S_2
import T.f0_2
import T.t0_2
import Z0.k
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import com.google.android.gms.internal.play_billing.E_2
import da.o_2
import l0.f_2
import graphics.e_2
import graphics.n_2
import graphics.s_2
import payment.ui.ActionRunner

class DrawablePainter(
    val drawable: Drawable
) : r0.b_2(), t0_2 {
    val invalidateCount: f0_2<Int> = T.d_2.J(0, S_2.f)
    /**
     * Holds the packed size that h() returns; the relay replaces it whenever the drawable
     * invalidates.
     */
    val intrinsicSizeState: f0_2<f_2>

    @JvmField
    val callbackHolder: o_2<*>

    override fun h(): Long {
        return (this.intrinsicSizeState.value as f_2).a
    }

    init {
        val drawable2: Drawable = this.drawable
        // packed pair of NaN floats, kept when the drawable reports no intrinsic size
        var toInt = 9205357640488583168L
        val h = run {
            val _w: Int = drawable2.intrinsicWidth
            val _h: Int = drawable2.intrinsicHeight
            if (_w >= 0 && _h >= 0) {
                toInt = xc.a_2.g(_w, _h)
            }
            toInt
        }
        this.intrinsicSizeState = T.d_2.J(f_2(h), S_2.f)
        this.callbackHolder = da.a_2.d(ActionRunner(1, this))
        // Initial bounds are set only when the drawable has an intrinsic size; i resets the bounds
        // to the draw size on every draw anyway.
        if (this.drawable.intrinsicWidth >= 0 && this.drawable.intrinsicHeight >= 0) {
            this.drawable.setBounds(0, 0, this.drawable.intrinsicWidth, this.drawable.intrinsicHeight)
        }
    }

    override fun a() {
        // Order is callback first, then visibility, then animation; c undoes these steps in
        // reverse.
        val relay = this.callbackHolder.value as Drawable.Callback
        this.drawable.callback = relay
        this.drawable.setVisible(true, true)
        if (this.drawable is Animatable) {
            (this.drawable as Animatable).start()
        }
    }

    override fun c() {
        if (this.drawable is Animatable) {
            (this.drawable as Animatable).stop()
        }
        this.drawable.setVisible(false, false)
        this.drawable.callback = null
    }

    override fun b() {
        c()
    }

    override fun d(f: Float): Boolean {
        // For f = 0.5, f*255 is 127.5, which passes through sa.a_2.G and then E_2.l with bounds 0
        // and 255 before becoming the alpha.
        val alpha = E_2.l(sa.a_2.G(f * 255), 0, 255)
        this.drawable.alpha = alpha
        return true
    }

    override fun e(colorFilter: n_2?): Boolean {
        // A null filter is passed through as null and clears the drawable's filter.
        this.drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f(layoutDirection: k) {
        val ordinal = layoutDirection.ordinal
        // Ordinals 0 and 1 pass through unchanged as the drawable's layout direction; any other
        // ordinal throws q_2(0).
        val i: Int = when (ordinal) {
            0 -> 0
            1 -> 1
            else -> throw q_2(0)
        }
        this.drawable.setLayoutDirection(i)
    }


    override fun i(drawScope: o0.d_2) {
        val canvas: s_2 = drawScope.C().o()
        // reading the counter ties this draw to later invalidations
        (this.invalidateCount.value as Number).toInt()
        // Bounds follow the current draw size on each draw, with width from f_2.d and height from
        // f_2.b of drawScope.g(), each converted by sa.a_2.G.
        this.drawable.setBounds(
            0,
            0,
            sa.a_2.G(f_2.d(drawScope.g())),
            sa.a_2.G(f_2.b(drawScope.g()))
        )
        try {
            canvas.l()
            this.drawable.draw(e_2.a(canvas))
        } finally {
            // canvas.i() sits in finally so it pairs with canvas.l() even when draw throws.
            canvas.i()
        }
    }


}
