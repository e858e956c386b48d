/*
 * Creates an AppCompat button in code from a style attribute and a text resource; a zero style
 * falls back to the theme's buttonStyle, and a zero text leaves the text unset. A null context
 * throws IllegalArgumentException from requireNotNull.
 */
package ir.mimelin.android.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton

/** A button styled by a theme attribute, with a text; 0 keeps the default style, or no text. */
@SuppressLint("ViewConstructor")
open class HSButton(context: Context?, @AttrRes styleAttr: Int, @StringRes text: Int) :
    AppCompatButton(requireNotNull(context), null, if (styleAttr != 0) styleAttr else androidx.appcompat.R.attr.buttonStyle) {
    init {
        if (text != 0) setText(text)
    }
}
