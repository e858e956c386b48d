/*
 * Layout params builders: margins given in dp are converted, while sizes pass as they are.
 */
package layoutparams

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import utils.DimensUtils

/**
 * Top-level copies of the object's size constants.
 */
const val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * Sets the same value, in pixels and not dp, above and below; the start and end margins are left
 * as they were.
 */
fun ViewGroup.MarginLayoutParams.setVerticalMargins(margin: Int) {
    topMargin = margin
    bottomMargin = margin
}

object LayoutParamsFactory {
    const val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
    const val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Weighted params with start, top and end margins in dp. */
    fun linearParams(width: Int, height: Int, weight: Int, startDp: Int, topDp: Int, endDp: Int) =
        LinearLayout.LayoutParams(width, height, weight.toFloat()).apply {
            // Unlike the margins, width and height are not converted, so pass pixels or a size
            // constant; the bottom margin stays 0.
            marginStart = DimensUtils.dpToPx(startDp)
            topMargin = DimensUtils.dpToPx(topDp)
            marginEnd = DimensUtils.dpToPx(endDp)
        }

    fun layoutParams(width: Int, height: Int) = ViewGroup.LayoutParams(width, height)

    /** Params for a child of [parent]; the caller sets constraints and calls validate(). */
    fun create(parent: ConstraintLayout, width: Int, height: Int) = ConstraintLayout.LayoutParams(width, height)
}
