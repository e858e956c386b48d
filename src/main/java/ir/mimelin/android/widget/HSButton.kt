package ir.mimelin.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat

/** A button with a font and a text size (sp); 0 keeps the default. */
@SuppressLint("ViewConstructor")
open class HSButton(context: Context?, @FontRes fontType: Int, textSize: Int) : AppCompatButton(requireNotNull(context)) {
    init {
        if (fontType != 0) typeface = ResourcesCompat.getFont(this.context, fontType)
        if (textSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }
}
