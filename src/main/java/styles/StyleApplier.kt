/*
 * Rebuilds a chip's drawable from a style resource, carrying three settings across from the old
 * drawable.
 */
package styles

import android.view.View
import androidx.annotation.StyleRes
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable

object StyleApplier {
    /** Gives a chip the look of a chip style; the stroke and check settings made before stay. */
    @JvmStatic fun applyStyle(view: View, @StyleRes style: Int) {
        // Any non-Chip view is ignored.
        if (view !is Chip) return
        val old = view.chipDrawable as ChipDrawable
        // Null attributes and zero defStyleAttr make the style the only source of values.
        view.setChipDrawable(ChipDrawable.createFromAttributes(view.context, null, 0, style).apply {
            chipStrokeWidth = old.chipStrokeWidth
            isCheckable = old.isCheckable
            checkedIcon = old.checkedIcon
        })
    }
}
