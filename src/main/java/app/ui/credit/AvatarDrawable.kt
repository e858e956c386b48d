/*
 * Draws a round avatar: a circle in backgroundColor with up to two uppercase initials centred on
 * it. setName works out the initials and builds a StaticLayout with the line-0 metrics that draw
 * uses for centring. It must run before draw for any text to appear, and with no initials only the
 * circle is drawn.
 */
package app.ui.credit

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import display.TextConfig

import ir.mimelin.android.Base
import ir.mimelin.android.R

import java.util.Locale

import utils.DimensUtils
import utils.FontProvider
import utils.Logger

class AvatarDrawable : Drawable() {
    private val initials = StringBuilder(5)
    var backgroundColor: Int = DimensUtils.getColor(Base.get().applicationContext, R.color.colorSuccess)
    private var textColor = Color.WHITE
    private var textLayout: StaticLayout? = null
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).also {
        it.typeface = FontProvider.forAvatar(Base.get().applicationContext)
        it.textSize = DimensUtils.dp(18).toFloat()
    }
    private var textOffset = 0
    private var canvas: Canvas? = null
    private var textWidth = 0f
    private var textHeight = 0f
    private var textLeft = 0f

    /**
     * Example: ("ab", "cd ef") gives A and E. ("", "ab cd") moves the last name into the
     * first-name slot and gives A and C. Two empty names give no initials.
     */
    fun setName(firstName: String?, lastName: String?) {
        var fname = firstName
        var lname = lastName
        textOffset = 0
        if (fname == null || fname.isEmpty()) {
            fname = lname
            lname = null
        }
        initials.setLength(0)
        if (fname != null && fname.isNotEmpty()) {
            initials.appendCodePoint(fname.codePointAt(0))
        }
        if (lname != null && lname.isNotEmpty()) {
            // Walking right to left, c ends as the first letter of the last word. A trailing space
            // is passed over because the break needs c to be set already.
            var i = lname.length - 1
            var c: Int? = null
            while (i >= 0) {
                if (c != null && lname[i] == ' ') {
                    break
                }
                c = lname.codePointAt(i)
                i--
            }
            // A zero-width non-joiner between the initials, added only above API 17, keeps letters
            // of joining scripts such as Persian from joining.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                initials.append("\u200C")
            }
            initials.appendCodePoint(c!!)
        } else if (fname != null && fname.isNotEmpty()) {
            // Without a last name, the second initial is the letter after the last space that is
            // followed by a non-space. A single word like "ab" yields only A.
            var i = fname.length - 1
            while (i >= 0) {
                if (fname[i] == ' ' && i != fname.length - 1 && fname[i + 1] != ' ') {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        initials.append("\u200C")
                    }
                    initials.appendCodePoint(fname.codePointAt(i + 1))
                    break
                }
                i--
            }
        }
        if (initials.isNotEmpty()) {
            val text = initials.toString()
            val finalText = text.uppercase(Locale.getDefault())
            try {
                textLayout = StaticLayout(finalText, textPaint, DimensUtils.dp(100), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
                if (textLayout!!.lineCount > 0) {
                    textLeft = textLayout!!.getLineLeft(0)
                    textWidth = textLayout!!.getLineWidth(0)
                    textHeight = textLayout!!.getLineBottom(0).toFloat()
                }
            } catch (e: Exception) {
            }

            Logger.log("Avatar Drawable: $fname $lname = $finalText")
        } else {
            textLayout = null
        }
    }

    /**
     * Takes pixels. The layout and centring metrics are measured in setName, so call this before
     * setName.
     */
    fun setTextSize(size: Int) {
        textPaint.textSize = size.toFloat()
    }

    override fun draw(canvas: Canvas) {
        this.canvas = canvas
        val bounds = bounds ?: return
        val w = bounds.width()
        val format = String.format(" left=%d , right=%d", bounds.left, bounds.top)
        Logger.log("Avatar Drawable: size =$w$format")
        textPaint.color = textColor
        circlePaint.color = backgroundColor
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        // the circle and the text are centred on the width in both directions
        canvas.drawCircle(w / 2f, w / 2f, w / 2f, circlePaint)
        if (textLayout != null) {
            val text = textLayout!!.text
            Logger.log("Avatar Drawable: drawing text$text")
            // Example: w = 96, textHeight = 24, textWidth = 30 and textLeft = 0 give top = 36 and
            // an x shift of 33, which centres the line.
            val top = (w - textHeight) / 2
            val offset = if (TextConfig.needsOffset()) DimensUtils.dpToPx(2) else 0
            // Subtracting textLeft cancels the line's inset inside the 100dp layout, so the glyphs
            // themselves are centred.
            canvas.translate((w - textWidth) / 2 - textLeft, top + offset.toFloat())
            textLayout!!.draw(canvas)
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    /**
     * With no intrinsic size, the drawable is sized entirely by the bounds its host sets.
     */
    override fun getIntrinsicWidth(): Int {
        return 0
    }

    override fun getIntrinsicHeight(): Int {
        return 0
    }
}
