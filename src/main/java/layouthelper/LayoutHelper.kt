/*
 * Dp-to-pixel LinearLayout params, plus the passenger title enum.
 */
package layouthelper

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.LinearLayout

/** Layout params from sizes in dp; matchParent and wrapContent pass as they are. */
object LayoutHelper {
    const val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
    const val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Negative sizes (MATCH_PARENT -1, WRAP_CONTENT -2) pass as they are; others scale by the
     * system display density and truncate, so 10 dp at density 2.75 gives 27 px.
     */
    private fun px(size: Int): Int = if (size < 0) size else (size * Resources.getSystem().displayMetrics.density).toInt()

    fun linearParams(width: Int, height: Int): LinearLayout.LayoutParams = LinearLayout.LayoutParams(px(width), px(height))
}

/** A passenger's title: the short form the form keeps, and the complete form (the server's gender). */
enum class Title(val value: String, val completeValue: String) {
    MR("MR", "male"),
    MS("MS", "female")
}
