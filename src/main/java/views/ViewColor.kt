/*
 * Tints a MaterialButton's background from a colour resource.
 */
package views

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton

object ViewColor {
    /** The button's background colour, from a colour resource. */
    @JvmStatic fun setColorRes(button: MaterialButton, @ColorRes color: Int) {
        // Uses a colour state list, so a selector resource keeps its per-state colours.
        button.backgroundTintList = ContextCompat.getColorStateList(button.context, color)
    }
}
