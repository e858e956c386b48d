/*
 * Forcing isLayoutRTL to true makes GridLayoutManager place span 0 at the right edge of each row.
 */
package ir.mimelin.android.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid whose columns run right to left whatever the layout direction. */
class RtlGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun isLayoutRTL() = true
}
