/*
 * Spaces a card number into groups without inserting characters: after each edit it clears its old
 * gap spans and marks every fourth digit with a span that adds extra width.
 */
package watcher

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ReplacementSpan

/**
 * Shows a card number in groups of four: a gap of gapDp is drawn after every fourth digit. The
 * text itself keeps only the digits, so its length stays the card number's.
 */
class CardNumberWatcher(context: Context, gapDp: Float) : TextWatcher {

    /**
     * gapDp converted to pixels; 4 dp on a density-2 screen gives 8 px.
     */
    private val gap = gapDp * context.resources.displayMetrics.density

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s ?: return
        s.getSpans(0, s.length, GapSpan::class.java).forEach { s.removeSpan(it) }
        // Indices 3, 7 and 11 stop before the last character, so 16 digits get gaps after digits
        // 4, 8 and 12 but none trailing.
        for (i in 3 until s.length - 1 step 4) s.setSpan(GapSpan(gap), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Draws its character followed by the gap. */
    private class GapSpan(private val gap: Float) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // Fills fm with the paint's normal metrics, so the line keeps its usual height.
            fm?.let { paint.getFontMetricsInt(it) }
            return (paint.measureText(text, start, end) + gap).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            // Draws only the digit; the gap is the unpainted width that getSize added.
            canvas.drawText(text ?: return, start, end, x, y.toFloat(), paint)
        }
    }
}
