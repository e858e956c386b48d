/*
 * Static view setters for Java callers: horizontal padding, a background from a colour resource,
 * and a raw background drawable.
 */
package views

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ViewHelper {
    /**
     * Keeps the current top and bottom padding; only left and right change.
     */
    @JvmStatic fun setHorizontalPadding(view: View, padding: Int) = view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)

    @JvmStatic fun setBackgroundColorResource(view: View, @ColorRes color: Int) =
        view.setBackgroundColor(ContextCompat.getColor(view.context, color))

    @JvmStatic fun setBackgroundDrawable(view: View, drawable: Drawable?) {
        // A null drawable removes the background.
        view.background = drawable
    }
}
