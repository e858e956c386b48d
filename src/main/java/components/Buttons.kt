/*
 * Builds a MaterialButton entirely in code from the style arguments given, with no layout file.
 */
package components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton

/** A filled button; a 0 or null argument leaves that part of its style as the theme gives it. */
fun createButton(
    context: Context,
    @StringRes text: Int,
    @ColorRes backgroundColor: Int,
    @ColorRes textColor: Int,
    elevation: Float,
    @DrawableRes icon: Int,
    iconTint: ColorStateList?,
    iconGravity: Int,
    @ColorRes rippleColor: Int,
    strokeWidth: Int,
    iconPaddingDp: Int,
    @ColorRes disabledColor: Int,
    typeface: Typeface?,
    textSizeSp: Int,
    onClick: ((View) -> Unit)?
): MaterialButton = MaterialButton(context).apply {
    setText(text)
    // The enabled state uses backgroundColor and every other state uses disabledColor; the empty
    // state array matches any state, so it must stay last. Both colours are always resolved,
    // unlike the others.
    backgroundTintList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(ContextCompat.getColor(context, backgroundColor), ContextCompat.getColor(context, disabledColor))
    )
    // 0 keeps the theme's text colour.
    if (textColor != 0) setTextColor(ContextCompat.getColor(context, textColor))
    // Elevation is always applied, so passing 0 removes any elevation the theme gives.
    this.elevation = elevation
    if (icon != 0) setIconResource(icon)
    iconTint?.let { this.iconTint = it }
    if (iconGravity != 0) this.iconGravity = iconGravity
    if (rippleColor != 0) setRippleColorResource(rippleColor)
    // Always applied in pixels as given, so 0 clears any stroke.
    this.strokeWidth = strokeWidth
    // Converts dp to pixels: 8 at density 3.0 gives 24 px.
    iconPadding = (iconPaddingDp * resources.displayMetrics.density).toInt()
    typeface?.let { this.typeface = it }
    // 0 keeps the theme's text size; other values are read as sp.
    if (textSizeSp != 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
    // With a null onClick no listener is set.
    onClick?.let { setOnClickListener(it) }
}
