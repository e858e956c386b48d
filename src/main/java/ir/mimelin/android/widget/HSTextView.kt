/*
 * Applies its arguments once in init; a zero resource id means the argument was not given.
 */
package ir.mimelin.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/** A text view with a font, a size (sp) and a colour resource: colorId, or else textColorId. */
@SuppressLint("ViewConstructor")
class HSTextView(
    context: Context,
    @FontRes fontType: Int = 0,
    textSize: Float = 14F,
    @ColorRes colorId: Int = 0,
    @ColorRes textColorId: Int = 0
) : AppCompatTextView(context) {
    init {
        // Font 0 keeps the default typeface.
        if (fontType != 0) typeface = ResourcesCompat.getFont(context, fontType)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        // colorId wins when both are given; colorId 0 with a textColorId uses textColorId, and
        // both 0 keeps the theme colour.
        val color = if (colorId != 0) colorId else textColorId
        if (color != 0) setTextColor(ContextCompat.getColor(context, color))
    }
}
