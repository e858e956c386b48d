/*
 * Draws a small colour swatch: a 1dp ring in the divider colour around a filled dot. setFillColor
 * sets the dot's colour from a string and then redraws.
 */
package app.ui.credit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import ir.mimelin.android.R

import utils.DimensUtils

class ColorCircleDrawable(val context: Context) : Drawable() {

    private val strokePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f * context.resources.displayMetrics.density
        color = DimensUtils.getColor(context, R.color.colorDivider)
        flags = Paint.ANTI_ALIAS_FLAG
    }

    private val fillPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        flags = Paint.ANTI_ALIAS_FLAG
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    fun setFillColor(colorCode: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Until
        // this is called, the dot uses Paint's default black.
        fillPaint.color = Color.parseColor(colorCode)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Both circles are centred at 10dp, 10dp from the canvas origin, not from the bounds. At
        // density 2 that is (20, 20) px, with a 12px ring and an 8px dot.
        canvas.drawCircle(10f * context.resources.displayMetrics.density, 10f * context.resources.displayMetrics.density, 6f * context.resources.displayMetrics.density, strokePaint)
        canvas.drawCircle(10f * context.resources.displayMetrics.density, 10f * context.resources.displayMetrics.density, 4f * context.resources.displayMetrics.density, fillPaint)
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

}
