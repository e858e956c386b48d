/*
 * Converts dp to px with the system density and fetches colours and drawables through
 * ContextCompat.
 */
package utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Colours from resources and dp to px by the screen density. */
object DimensUtils {
    /**
     * A getter, so each call reads the system density afresh rather than any Context's.
     */
    private val density get() = Resources.getSystem().displayMetrics.density

    @JvmStatic fun getColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)

    /**
     * Truncates, e.g. 3 dp at density 2.75 gives 8.25, so 8.
     */
    @JvmStatic fun dpToPx(dp: Int): Int = (dp * density).toInt()

    @JvmStatic fun dpToPxFloat(dp: Int): Float = dp * density

    @JvmStatic fun floatDpToPx(dp: Float): Float = dp * density

    @JvmStatic fun dp(dp: Int): Int = dpToPx(dp)

    /**
     * mutate keeps the tint from reaching other drawables that share its state.
     */
    @JvmStatic fun applyDrawableTint(drawable: Drawable, @ColorInt color: Int) = DrawableCompat.setTint(drawable.mutate(), color)

    @JvmStatic fun getDrawable(context: Context, @DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(context, drawable)
}
