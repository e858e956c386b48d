/*
 * Every size and margin goes through one of the two size overloads, so callers must give dp, not
 * pixels, or the values are scaled twice.
 */
package layouts

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import utils.DimensUtils

/** Layout params in dp: a positive size is dp, matchParent and wrapContent pass as they are. */
object LayoutParamsHelper {
    const val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT
    const val matchParent = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Zero and negatives pass unchanged, so 0 stays 0 and the flags -1 and -2 keep their meaning;
     * 16, for example, goes to DimensUtils.dpToPx(16).
     */
    private fun size(dp: Int) = if (dp > 0) DimensUtils.dpToPx(dp) else dp
    /**
     * A positive Float is converted and then truncated; a non-positive one is truncated directly,
     * so -1F gives MATCH_PARENT.
     */
    private fun size(dp: Float) = if (dp > 0) DimensUtils.floatDpToPx(dp).toInt() else dp.toInt()

    fun createFrameLayoutParams(width: Int, height: Float, gravity: Int) = FrameLayout.LayoutParams(size(width), size(height), gravity)

    fun createFrameWithGravity(width: Int, height: Int, gravity: Int) = FrameLayout.LayoutParams(size(width), size(height), gravity)

    /**
     * Margins default to 0F, which size leaves at 0 px; the top and bottom margins stay 0.
     */
    fun createFrameWithMargins(width: Int, height: Float, gravity: Int, leftMargin: Float = 0F, rightMargin: Float = 0F) =
        FrameLayout.LayoutParams(size(width), size(height), gravity).apply {
            this.leftMargin = size(leftMargin)
            this.rightMargin = size(rightMargin)
        }

    fun createFrameSize(width: Int, height: Int) = FrameLayout.LayoutParams(size(width), size(height))

    /**
     * weight is passed as given, not converted; gravity here is the child's layout gravity within
     * the LinearLayout.
     */
    fun createLinearWeighted(width: Int, height: Int, weight: Float, gravity: Int) =
        LinearLayout.LayoutParams(size(width), size(height), weight).apply { this.gravity = gravity }

    /**
     * Reuses createLinearWeighted, then adds only a right margin converted from dp.
     */
    fun createLinearWeightedWithMargins(width: Int, height: Int, weight: Float, gravity: Int, rightMargin: Int) =
        createLinearWeighted(width, height, weight, gravity).apply { this.rightMargin = size(rightMargin) }

    fun createLinearLayoutParams(width: Int, height: Int, gravity: Int) =
        LinearLayout.LayoutParams(size(width), size(height)).apply { this.gravity = gravity }

    fun createLinearSize(width: Int, height: Int) = LinearLayout.LayoutParams(size(width), size(height))

    fun createLinearWithMargins(width: Int, height: Int, topMargin: Float) =
        LinearLayout.LayoutParams(size(width), size(height)).apply { this.topMargin = size(topMargin) }
}
