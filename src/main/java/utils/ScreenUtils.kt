/*
 * View helpers: font shortcuts, a ripple foreground, and RecyclerView row clicks reported by
 * adapter position through one shared listener.
 */
package utils

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun getRegularFont(context: Context): Typeface = FontProvider.regular(context)

fun getTitleFont(context: Context): Typeface = FontProvider.medium(context)

/** The height of the shadow put under a toolbar. */
fun toolbarShadowHeight(): Int = DimensUtils.dpToPx(3)

/**
 * Always a new copy, even when the list already is an ArrayList.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)

/** The platform's touch ripple drawn over the view (API 23 and later). */
fun View.setRippleEffect() {
    // The foreground setter needs API 23, so older devices get no ripple.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    foreground = context.getDrawable(value.resourceId)
    isClickable = true
}

/** Taps on the list's rows, with the row's adapter position; a later call replaces the listener. */
fun RecyclerView.setOnItemClickListener(listener: (View, Int) -> Unit) {
    val click = View.OnClickListener { row ->
        val position = getChildAdapterPosition(row)
        // Rows with NO_POSITION, such as ones being removed, ignore the tap.
        if (position != RecyclerView.NO_POSITION) listener(row, position)
    }
    // Clears every child-attach listener on the list, not only ones added here, so repeated calls
    // don't stack.
    clearOnChildAttachStateChangeListeners()
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) = view.setOnClickListener(click)
        override fun onChildViewDetachedFromWindow(view: View) {}
    })
    // Rows already attached get no attach callback, so they are wired here.
    for (i in 0 until childCount) getChildAt(i).setOnClickListener(click)
}
