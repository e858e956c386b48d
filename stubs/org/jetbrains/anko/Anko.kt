// Stand-in for Anko's anko-commons and anko-sdk layouts (not served by any registry here): view
// factories, sizes, margins, padding, background colour and intents.
package org.jetbrains.anko

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

fun View.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/** The same margin on the left and the right; reads the left one. */
var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = leftMargin
    set(value) {
        // Anko gives horizontalMargin and backgroundColor no getter, and reading them throws. This
        // stub reads leftMargin, and the ColorDrawable colour or 0.
        leftMargin = value
        rightMargin = value
    }

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

/** A plain colour background; reads 0 for any other background. */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)

/** A vertical LinearLayout made with this context, added to no parent. */
inline fun Context.verticalLayout(init: LinearLayout.() -> Unit = {}): LinearLayout =
    LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }.apply(init)

/** A HorizontalScrollView added to this parent with the parent's default layout params. */
inline fun ViewGroup.horizontalScrollView(init: HorizontalScrollView.() -> Unit = {}): HorizontalScrollView =
    HorizontalScrollView(context).apply(init).also { addView(it) }

/** An explicit intent for the component T. */
inline fun <reified T : Any> Context.intentFor(): Intent = Intent(this, T::class.java)
