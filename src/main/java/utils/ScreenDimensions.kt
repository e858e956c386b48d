/*
 * Extensions for dp conversion, screen height in pixels, the theme's toolbar height and string
 * lookup.
 */
package utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.StringRes

/** dp to px by the screen's density: 16.dp. */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

/** The theme's action bar height, 56dp when the theme has none. */
fun Context.toolbarHeight(): Int {
    val value = TypedValue()
    // Without the attribute in the theme, 56.dp is used, e.g. 154 px at density 2.75.
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true))
        TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics) else 56.dp
}

fun Context.resStr(@StringRes res: Int): String = getString(res)
