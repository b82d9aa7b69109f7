/*
 * Extends TextPaint with cached copies of the last color, brush, shader, draw style, shadow and
 * decoration applied, so each apply method skips work when it is handed what it already holds.
 * Color, shader and stroke settings go through a PaintDelegate that wraps this paint. Shadow and
 * decoration set TextPaint properties directly.
 */
package ui.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import colors.BrushFactory
import drawing.DrawStyle
import drawing.FillStyle
import drawing.StrokeStyle
import geometry.PackedSize
import graphics.Brush
import graphics.ColorConverter
import graphics.Shadow
import graphics.ShaderBrush
import graphics.SolidColor
import paint.PaintDelegate
import shaders.ShaderSupplier
import state.StateFactory
import state.ValueState
import textstyle.TextDecoration

class TextStylePaint(flags: Int) : TextPaint(flags) {

    private var backingDelegate: PaintDelegate? = null

    var decoration: TextDecoration? = null

    var colorValue: Int = 0

    var shadow: Shadow? = null

    var brush: Brush? = null
        internal set

    /**
     * Derived state that yields the shader for the cached brush and shaderSize; it is null
     * whenever no shader brush is in effect.
     */
    var shaderState: ValueState<Shader?>? = null
        internal set

    var shaderSize: PackedSize? = null
        internal set

    var drawStyle: DrawStyle? = null

    /** Paint wrapper around this paint, created on first use. */
    private val delegate: PaintDelegate get() = backingDelegate ?: PaintDelegate(this).also { backingDelegate = it }

    fun applyColor(color: Int) {
        if (color == colorValue) {
            return
        }

        delegate.color = color

        colorValue = color
    }

    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        when (brush) {
            null -> {
                this.brush = null
                this.shaderState = null
                this.shaderSize = null
                shader = null
            }
            is SolidColor -> {
                applySolidColor(BrushFactory.withAlpha(brush.value, alpha))
            }
            is ShaderBrush -> {
                val prevBrush = this.brush
                val prevShaderSize = this.shaderSize

                // The state is rebuilt only when the brush or the size differs from the cached
                // pair; with an unspecified size, the previous brush and state are kept as they
                // were.
                if (!(prevBrush == brush && prevShaderSize != null && prevShaderSize == PackedSize(size))) {
                    // 9205357640488583168L is the packed value of an unspecified size
                    if (size != 9205357640488583168L) {
                        this.brush = brush
                        this.shaderSize = PackedSize(size)
                        this.shaderState = StateFactory.derived(ShaderSupplier(brush, size))
                    }
                }

                // If no state exists yet, for example when the first ShaderBrush arrives with an
                // unspecified size, a null shader is set; alpha is applied in either case.
                delegate.shader = shaderState?.value
                TextPaintAlpha.applyAlpha(this, alpha)
            }
        }
    }

    /**
     * Any specified color drops the brush and shader state, so the next ShaderBrush with a known
     * size rebuilds its shader.
     */
    fun applySolidColor(color: Long) {
        // 16L is the packed value of an unspecified color
        if (color != 16L) {
            colorValue = ColorConverter.toArgb(color)
            setColor(colorValue)
            shader = null
            brush = null
            this.shaderSize = null
            this.shaderState = null
        }
    }

    fun applyDrawStyle(drawStyle: DrawStyle?) {
        if (drawStyle == null || this.drawStyle == drawStyle) {
            return
        }

        this.drawStyle = drawStyle

        // FILL sets Paint.Style directly. A StrokeStyle sets style flag 1 through the delegate,
        // copies cap, miter, join and width, and clears any path effect. Any other style only
        // updates the cached field.
        if (drawStyle == FillStyle) {
            style = Paint.Style.FILL
        } else if (drawStyle is StrokeStyle) {
            delegate.setStyleFlag(1)
            delegate.strokeCap = drawStyle.cap
            (delegate.internalPaint as Paint).strokeMiter = drawStyle.miter
            delegate.strokeJoin = drawStyle.join
            delegate.strokeWidth = drawStyle.width
            (delegate.internalPaint as Paint).pathEffect = null
        }
    }

    fun applyShadow(shadow: Shadow?) {
        if (shadow == null || this.shadow == shadow) {
            return
        }

        this.shadow = shadow

        if (shadow == Shadow.None) {
            clearShadowLayer()
        } else {
            val blurRadius = shadow.blurRadius
            // Zero becomes Float.MIN_VALUE, the smallest positive float, because setShadowLayer
            // removes the shadow layer when the radius is 0.
            val mappedRadius = if (blurRadius == 0f) Float.MIN_VALUE else blurRadius

            setShadowLayer(
                mappedRadius,
                shadow.offset.x,
                shadow.offset.y,
                ColorConverter.toArgb(shadow.color)
            )
        }
    }

    fun applyDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null || decoration == textDecoration) {
            return
        }

        // The flags below test bits with or. For mask 3, both flags turn on. For mask 2, 2 or 1 is
        // 3, which is not 2, so underline stays off while strike-through turns on.
        decoration = textDecoration

        // bit 1 is underline, bit 2 is line-through
        isUnderlineText = textDecoration.mask or 1 == textDecoration.mask
        isStrikeThruText = textDecoration.mask or 2 == textDecoration.mask
    }
}
