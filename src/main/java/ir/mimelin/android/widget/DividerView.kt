/*
 * Fills its whole area with the divider colour resource, resolved once when the view is
 * constructed.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import ir.mimelin.android.R

/** A line in the divider colour; its parent gives its size. */
class DividerView(context: Context) : View(context) {
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorDivider))
    }
}
