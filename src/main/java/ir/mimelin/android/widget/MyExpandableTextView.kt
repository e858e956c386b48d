/*
 * Shows text cut to a character limit, followed by a tappable label that switches between the
 * shortened and the full text. Text comes from the styled attribute or from setMainText. Every
 * change, including a tap on the label, runs updateText, which rebuilds the whole spannable from
 * mainText, the expanded flag and the limit. The limit is held in the companion object, so all
 * instances share it.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import ir.mimelin.android.R
import utils.DimensUtils
import utils.FontProvider
import utils.getColor

class MyExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Gravity read from android:gravity, or -1 when the attribute is absent; -1 leaves the view's
     * own gravity untouched in updateText.
     */
    private val gravity: Int
    private var mainText = ""
    private var ellipsisText: String
    private var displayText = ""
    private var expanded: Boolean = false
    /**
     * Holds a color resource id, not a color value; it is resolved each time the text color is
     * set.
     */
    private var textViewColor: Int = R.color.colorPrimaryDark
    @ColorInt private var highlightedTextColor: Int = 0
    /**
     * These span bounds inside displayText are recomputed by every updateText; expandStart is -1
     * when the text fits within maxLength.
     */
    private var expandEnd: Int = 0
    private var expandStart: Int = 0
    private var spanClickListener: OnSpanClickListener? = null

    var onExpand: ((Boolean) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MyExpandableTextView,
            defStyleAttr, 0
        )
        typeface = FontProvider.regular(context)
        mainText = typedArray.getString(R.styleable.MyExpandableTextView_text).orEmpty()
        highlightedTextColor =
            typedArray.getColor(R.styleable.MyExpandableTextView_highlightedTextColor, DimensUtils.getColor(context, R.color.colorHighlighted))
        gravity = typedArray.getInt(R.styleable.MyExpandableTextView_android_gravity, -1)
        // ClickableSpan receives taps only through LinkMovementMethod, so without it the label
        // would not toggle.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = DimensUtils.getColor(context, R.color.colorHighlighted)
        ellipsisText = resources.getString(R.string.three_dot)
        typedArray.recycle()

        updateText()
    }

    private fun updateText() {

        // Empty text is shown as it is, with no label, and onExpand is not called.
        if (mainText == "") {
            text = mainText
            return
        }

        // Line breaks are stripped and written back into mainText, so the length checks below
        // count the text without them.
        mainText = mainText.replace(Regex("\n"), "")

        // With maxLength 70 and a 100-character mainText, the collapsed form keeps characters 0 to
        // 69 and adds show_more, and the marker search below starts at 70. Expanded, all 100 stay,
        // show_less follows and the search starts at 100. Either way a marker string inside
        // mainText is skipped.
        displayText = when {
            mainText.length > maxLength -> when {
                expanded -> mainText + String.format(
                    "%s%s%s",
                    ellipsisText,
                    resources.getString(R.string.show_less),
                    ellipsisText
                )
                else -> mainText.substring(0, maxLength) + String.format(
                    "%s%s%s",
                    ellipsisText,
                    resources.getString(R.string.show_more),
                    ellipsisText
                )
            }
            else -> mainText
        }

        // The label follows the shown part of mainText, wrapped in ellipsisText on both sides.
        // Both positions are taken before these two markers become spaces, and the span runs from
        // the first to the last; mainText's own characters stay as they are.
        expandStart = if (mainText.length > maxLength) displayText.indexOf(ellipsisText, if (expanded) mainText.length else maxLength) else -1
        expandEnd = displayText.lastIndexOf(ellipsisText)
        if (expandStart != -1) displayText = displayText.substring(0, expandStart) + displayText.substring(expandStart).replace(ellipsisText, " ")

        val spanText = Spannable.Factory.getInstance().newSpannable(displayText)
        // Text within maxLength gets no label: expandStart is -1 and no span is set.
        if (expandStart != -1)
            spanText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A tap flips the state and rebuilds the whole text, which recreates this
                        // span at the new positions.
                        expanded = !expanded
                        updateText()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = highlightedTextColor
                        ds.typeface = FontProvider.bold(context)
                    }
                },
                expandStart,
                expandEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        setTextColor(DimensUtils.getColor(context, textViewColor))
        text = spanText

        if (gravity != -1)
            setGravity(gravity)

        // Fires for every non-empty rebuild, and onDraw fires it again on each draw, so listeners
        // may see the same state many times.
        onExpand?.invoke(expanded)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        onExpand?.invoke(expanded)
    }

    fun setHighlightedTextColor(@ColorRes colorId: Int) {
        highlightedTextColor = getColor(colorId)
        updateText()
    }

    fun setMainText(mainText: String) {
        this.mainText = mainText
        updateText()
    }

    /**
     * maxLength lives in the companion object, so this changes the limit for every instance; only
     * this view rebuilds now, and the others apply it on their next updateText.
     */
    fun setMaxLength(maxLength: Int) {
        MyExpandableTextView.maxLength = maxLength
        updateText()
    }

    fun setOnSpanClickListener(onSpanClickListener: OnSpanClickListener) {
        spanClickListener = onSpanClickListener
    }

    /**
     * Sets color and typeface without rebuilding; each later updateText reapplies the stored color
     * id but does not touch the typeface.
     */
    fun setTextViewColor(@ColorRes textViewColor: Int) {
        this.textViewColor = textViewColor
        typeface = FontProvider.medium(context)
        setTextColor(DimensUtils.getColor(context, textViewColor))
    }

    interface OnSpanClickListener

    companion object {

        private var maxLength = 70

    }
}
