/*
 * Draws a grey shape centred in its bounds, sized and faded by decoration, pulsing its alpha while
 * started. Each animator update invalidates the drawable and draw reads the animated value;
 * setting decoration also redraws.
 */
package util

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/** A grey placeholder shape of [width] x [height] px that pulses while started. */
class RoundedDrawable(private val width: Float, private val height: Float) : Drawable(), Animatable {

    var decoration: ImageDecoration = ImageDecoration.Builder().build()
        set(value) {
            field = value
            invalidateSelf()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFDDE3E8.toInt() }
    private val rect = RectF()
    /**
     * Goes from 1 to 0.4 and back every 700 ms, repeating until stop cancels it.
     */
    private val pulse = ValueAnimator.ofFloat(1f, 0.4f).apply {
        duration = 700
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { invalidateSelf() }
    }

    override fun draw(canvas: Canvas) {
        val w = bounds.width() * decoration.scale
        val h = bounds.height() * decoration.scale
        val fade = if (pulse.isRunning) pulse.animatedValue as Float else 1f
        // E.g. decoration alpha 0.5 at fade 0.4 gives 255 × 0.5 × 0.4 = 51.
        paint.alpha = (255 * decoration.alpha * fade).toInt()
        rect.set(bounds.exactCenterX() - w / 2, bounds.exactCenterY() - h / 2, bounds.exactCenterX() + w / 2, bounds.exactCenterY() + h / 2)
        // The circle's radius and the box's corner radius both come from the smaller side, e.g. a
        // 50×30 box gives 15 and 3.75.
        if (decoration.circle) canvas.drawCircle(rect.centerX(), rect.centerY(), minOf(w, h) / 2, paint)
        else canvas.drawRoundRect(rect, minOf(w, h) / 8, minOf(w, h) / 8, paint)
    }

    override fun getIntrinsicWidth() = width.toInt()
    override fun getIntrinsicHeight() = height.toInt()
    /**
     * The next draw recomputes paint.alpha from decoration and pulse, replacing this value.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }
    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun start() = pulse.start()
    override fun stop() = pulse.cancel()
    override fun isRunning() = pulse.isRunning
}
