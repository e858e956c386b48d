/*
 * Turns a colour resource id into a colour int for the given context.
 */
package colors

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorResolver {
    @JvmStatic fun getColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)

    /**
     * Only delegates to getColor, so both names return the same value.
     */
    @JvmStatic fun resolve(context: Context, @ColorRes color: Int): Int = getColor(context, color)
}
