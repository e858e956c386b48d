/*
 * Sets a view's background from a colour resource, and converts dp to pixels.
 */
package viewutils

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun View.background(@ColorRes color: Int) = setBackgroundColor(ContextCompat.getColor(context, color))

/**
 * Truncates: 3 dp at density 1.5 gives 4.5, which is returned as 4.
 */
fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()
