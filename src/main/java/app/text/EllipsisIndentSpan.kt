/*
 * Acts as a leading-margin span that reserves no space and changes drawing only on a truncated
 * final line. The ellipsis position and width come from LayoutUtils for the given layout, line and
 * paint.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textlayout.LayoutUtils

/**
 * Adds no leading margin; on an ellipsized last line it shifts the canvas by the ellipsis offsets.
 */
class EllipsisIndentSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        start1: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout != null) {
            if (p != null) {
                // The line is found from the paragraph's start offset, and only the layout's last
                // line is affected, and then only when it is ellipsized.
                val line: Int = layout.getLineForOffset(start)

                if (line == layout.lineCount - 1) {
                    if (layout.getEllipsisCount(line) > 0) {
                        val ellipsizedStart: Float = LayoutUtils.getEllipsisStart(layout, line, p)
                        val ellipsisIndentOffset: Float = (ellipsizedStart + LayoutUtils.getEllipsisWidth(layout, line, p))

                        // A zero offset leaves the canvas untouched. Otherwise the canvas moves
                        // right by the ellipsis start plus its width, and a null canvas throws
                        // NullPointerException.
                        if (ellipsisIndentOffset == 0.0f)
                            return

                        canvas!!.translate(ellipsisIndentOffset, 0.0f)
                    }
                }
            }
        }
    }
}
