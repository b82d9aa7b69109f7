/*
 * Reserves a zero-width slot in text while keeping the line height taken from the paint's own font
 * metrics, and draws nothing. getSize records the metrics and marks the span as laid out, which
 * getHeight requires. Calling getFontMetrics before the first getSize throws, because the lateinit
 * field is still unset.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Span that draws nothing; its size and height are only available after it has been laid out.
 */
class PlaceholderSpan : ReplacementSpan() {

    private lateinit var fontMetrics: Paint.FontMetricsInt
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Set by getSize and never cleared, so getHeight only throws before the first measurement.
     */
    private var laidOut: Boolean = false

    fun getHeight(): Int {
        if (!laidOut) {
            throw IllegalStateException("PlaceholderSpan is not laid out yet.")
        }

        return height
    }

    fun getFontMetrics(): Paint.FontMetricsInt {
        return this.fontMetrics
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        laidOut = true

        val oldTextSize: Float = paint.textSize

        fontMetrics = paint.fontMetricsInt

        // Rejects metrics whose descent does not exceed ascent, since such a line would have no
        // positive height.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
        }

        // ceil(0.0f) is 0, so width and height are always zero and getSize reports no horizontal
        // space.
        width = ceil(0.0f).toInt()
        height = ceil(0.0f).toInt()
        if (fm != null) {
            fm.ascent = getFontMetrics().ascent
            fm.descent = getFontMetrics().descent
            fm.leading = getFontMetrics().leading
            // Raises ascent to at least height above the baseline. With height 0 it changes only
            // when the copied ascent is positive, so 3 becomes 0 while -10 stays.
            if (fm.ascent > -getHeight()) {
                fm.ascent = -getHeight()
            }
            fm.top = min(
                getFontMetrics().top,
                fm.ascent
            )
            fm.bottom = max(
                getFontMetrics().bottom,
                fm.descent
            )
        }

        if (!laidOut) {
            throw IllegalStateException("PlaceholderSpan is not laid out yet.")
        }

        return this.width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
    }
}
