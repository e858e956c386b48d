/*
 * Plain constants and getters; nothing here depends on screen density.
 */
package layout

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

/** Sizes of a full-width row: as wide as its parent, as tall as its content. */
object LayoutSizes {
    /**
     * Only a ConstraintLayout reads this 0 as "sized by constraints"; other parents take it as
     * zero pixels.
     */
    const val matchConstraint = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
    const val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

    fun width(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    fun height(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
