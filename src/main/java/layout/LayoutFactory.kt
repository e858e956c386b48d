/*
 * Builds ConstraintLayout params; the Int overload takes pixels or the special size constants as
 * they are.
 */
package layout

import androidx.constraintlayout.widget.ConstraintLayout
import utils.DimensUtils

/** ConstraintLayout params; a Float height is in dp. */
object LayoutFactory {
    fun params(width: Int, height: Int) = ConstraintLayout.LayoutParams(width, height)

    /**
     * The converted height is cut to an Int by truncation, so a fractional pixel count loses its
     * fraction.
     */
    fun params(width: Int, height: Float) = ConstraintLayout.LayoutParams(width, DimensUtils.floatDpToPx(height).toInt())

    fun wrap(): Int = ConstraintLayout.LayoutParams.WRAP_CONTENT

    /**
     * MATCH_CONSTRAINT (0) lets the constraints set the size.
     */
    fun matchConstraint(): Int = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
}
