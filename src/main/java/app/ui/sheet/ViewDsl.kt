/*
 * Small builders for sheet views. The Context forms return a new detached view. The ViewGroup
 * forms create the child with the parent's context, add it to the parent and only then run init.
 * The AppBarLayout and toolbar builders convert foreign child params before every measure.
 */
package app.ui.sheet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import app.core.view.MvpView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import utils.FontProvider

// Builders for the sheet views: the ViewGroup forms add the new child to their receiver.

/** An app bar whose children may be given LinearLayout params after they are added. */
fun Context.AppBarLayout(init: AppBarLayout.() -> Unit): AppBarLayout = object : AppBarLayout(this) {
    // Before each measure, a child whose params are not AppBarLayout.LayoutParams has them rebuilt
    // from the old ones by generateLayoutParams, so children may be given LinearLayout or other
    // params after they are added.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) getChildAt(i).run {
            if (layoutParams !is AppBarLayout.LayoutParams) layoutParams = generateLayoutParams(layoutParams)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}.apply(init)

fun Context.LinearLayout(init: LinearLayout.() -> Unit): LinearLayout = LinearLayout(this).apply(init)

fun Context.textView(init: TextView.() -> Unit): TextView = TextView(this).apply(init)

/**
 * The theme is applied through a ContextThemeWrapper, so the seek bar takes its styled attributes
 * from it.
 */
fun Context.seekBar(theme: Int): SeekBar = SeekBar(ContextThemeWrapper(this, theme))

/**
 * Adds the view before running init, so params set inside init replace the ones addView gave it.
 */
private fun <V : View> ViewGroup.child(view: V, init: V.() -> Unit): V = view.also { addView(it); it.init() }

/** A toolbar whose children may be given LinearLayout params after they are added. */
fun ViewGroup.toolbar(init: MaterialToolbar.() -> Unit): MaterialToolbar = child(object : MaterialToolbar(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) getChildAt(i).run {
            if (layoutParams !is androidx.appcompat.widget.Toolbar.LayoutParams) layoutParams = generateLayoutParams(layoutParams)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}, init)

fun ViewGroup.frameLayout(init: FrameLayout.() -> Unit): FrameLayout = child(FrameLayout(context), init)

fun ViewGroup.textView(init: TextView.() -> Unit): TextView = child(TextView(context), init)

fun ViewGroup.linearLayout(init: LinearLayout.() -> Unit): LinearLayout = child(LinearLayout(context), init)

/** A borderless icon button: the icon is [size] px square, tinted with [tint] on the [bg] colour. */
fun MvpView.createButton(
    @DrawableRes icon: Int,
    @ColorRes tint: Int,
    size: Int,
    @ColorRes bg: Int = android.R.color.transparent,
    id: Int = View.NO_ID
): MaterialButton = MaterialButton(ctx).apply {
    this.id = id
    setIconResource(icon)
    iconSize = size
    iconPadding = 0
    iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
    // Both tints go through resolve, so tint and bg must be colour resources, not colour values;
    // bg defaults to transparent.
    iconTint = ColorStateList.valueOf(ctx.resolve(tint))
    backgroundTintList = ColorStateList.valueOf(ctx.resolve(bg))
    minWidth = 0
    minHeight = 0
    // Clears both the TextView and View minimum sizes and the padding, so the button's size
    // follows the icon instead of default minimums.
    minimumWidth = 0
    minimumHeight = 0
    setPadding(0, 0, 0, 0)
}

fun TextView.style() {
    includeFontPadding = false
    gravity = Gravity.CENTER
    typeface = FontProvider.regular(context)
}

fun TextView.showTypeface() {
    setTypeface(FontProvider.medium(context), Typeface.NORMAL)
}

fun Context.resolve(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

fun View.setBackgroundColorRes(@ColorRes color: Int) = setBackgroundColor(context.resolve(color))

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Uses the system display density and truncates: at density 2.75, 10.dpInt is 27, not 28.
 */
val Int.dpInt: Int get() = (this * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

/**
 * Each call returns a new id that does not clash with other generated ids.
 */
fun layoutId(): Int = View.generateViewId()
