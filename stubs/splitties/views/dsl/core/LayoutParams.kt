// Stand-in for Splitties' splitties-views-dsl core (not served by any registry here): layout params.
package splitties.views.dsl.core

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

val View.matchParent: Int get() = ViewGroup.LayoutParams.MATCH_PARENT
val View.wrapContent: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT

inline fun LinearLayout.lParams(
    width: Int = wrapContent,
    height: Int = wrapContent,
    initParams: LinearLayout.LayoutParams.() -> Unit = {}
) = LinearLayout.LayoutParams(width, height).apply(initParams)

inline fun FrameLayout.lParams(
    width: Int = wrapContent,
    height: Int = wrapContent,
    initParams: FrameLayout.LayoutParams.() -> Unit = {}
) = FrameLayout.LayoutParams(width, height).apply(initParams)

var ViewGroup.MarginLayoutParams.startMargin: Int
    get() = marginStart
    set(value) { marginStart = value }

var ViewGroup.MarginLayoutParams.endMargin: Int
    get() = marginEnd
    set(value) { marginEnd = value }

/** The same margin on the left and the right; reads the left one. */
var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = leftMargin
    set(value) {
        leftMargin = value
        rightMargin = value
    }
