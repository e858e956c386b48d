/*
 * Static helpers for views built in code: resource strings, the thinnest line width, ImageView
 * tinting and hiding.
 */
package utils

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

/** Strings, line sizes, tints and visibility for views built in code. */
object ResourceStrings {
    @JvmStatic fun getString(view: View, @StringRes res: Int): String = view.context.getString(res)

    /** The thinnest line the screen draws: 1px, at least half a dp. */
    @JvmStatic fun getLineHeight(context: Context): Int = maxOf(1, (context.resources.displayMetrics.density / 2).toInt())

    /**
     * Resolves the colour now and wraps it in a single-state list, so every state shows that
     * colour.
     */
    @JvmStatic fun setImageTint(view: ImageView, @ColorRes color: Int) =
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, color)))

    /**
     * GONE also removes the view from layout, unlike INVISIBLE.
     */
    @JvmStatic fun gone(view: View) {
        view.visibility = View.GONE
    }
}
