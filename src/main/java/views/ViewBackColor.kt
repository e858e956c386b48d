package views

import android.view.View

/** Fills the view's background with [color] (a colour value, not a resource). */
fun View.setBackColor(color: Int) = setBackgroundColor(color)
