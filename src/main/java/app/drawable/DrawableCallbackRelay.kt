/*
 * Relays Drawable.Callback calls. With kind 0, scheduling goes through
 * DrawableHandlers.mainHandler, and invalidation refreshes the painter's counter and intrinsic
 * size so its next draw and h() see them.
 */
package app.drawable

import android.graphics.drawable.Drawable
import l0.f_2

// Kind 0 drives a DrawablePainter; any other kind forwards to a wrapped r2.d_2 drawable.
class DrawableCallbackRelay(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Drawable.Callback {
    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, when_: Long) {
        when (this.kind) {
            // The runnable is posted for the drawable's when_ time; unscheduleDrawable removes
            // that same runnable from the same handler.
            0 -> DrawableHandlers.mainHandler.value.postAtTime(runnable, when_)
            else -> (this.target as r2.d_2).scheduleSelf(runnable, when_)
        }
    }

    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
        when (this.kind) {
            0 -> DrawableHandlers.mainHandler.value.removeCallbacks(runnable)
            else -> (this.target as r2.d_2).unscheduleSelf(runnable)
        }
    }

    override fun invalidateDrawable(drawable: Drawable) {
        when (this.kind) {
            0 -> {
                // target must be a DrawablePainter whenever kind is 0, or this cast throws
                // ClassCastException.
                val painter = this.target as DrawablePainter
                painter.invalidateCount.value = (painter.invalidateCount.value as Number).toInt() + 1
                // packed pair of NaN floats, kept when the drawable reports no intrinsic size
                var toInt = 9205357640488583168L
                val h = run {
                    val f = painter.drawable
                    val _w: Int = f.intrinsicWidth
                    val _h: Int = f.intrinsicHeight
                    // Both sizes must be non-negative. A drawable reporting 100 by -1 leaves toInt
                    // unchanged, while 100 by 50 becomes xc.a_2.g(100, 50).
                    if (_w >= 0 && _h >= 0) {
                        toInt = xc.a_2.g(_w, _h)
                    }
                    toInt
                }
                // Writing a fresh f_2 lets painter.h() report the new size after the drawable
                // changes dimensions.
                painter.intrinsicSizeState.value = f_2(h)
            }
            else -> (this.target as r2.d_2).invalidateSelf()
        }
    }
}
