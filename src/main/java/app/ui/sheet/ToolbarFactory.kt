/*
 * Offers two builders for ToolbarView: one on a Context, and one on an MvpView that forwards to it
 * using its ctx. By default both give a back arrow that calls onBackPressed, no action icon, and
 * an init block applied to the finished toolbar.
 */
package app.ui.sheet

import ir.mimelin.android.R
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.core.view.MvpView

/**
 * The default listener checks the receiver itself. When the receiver is not an Activity, a click
 * on the still-visible back arrow does nothing.
 */
fun Context.createToolbar(
        @StringRes titleRes: Int,
        @DrawableRes navigationIconRes: Int? = R.drawable.ic_arrow_back,
        navigationIconClickListener: ((View) -> Unit)? = { if (this is Activity) onBackPressed() },
        @DrawableRes actionIconRes: Int? = null,
        actionIconClickListener: ((View) -> Unit)? = null,
        onOffsetChangeListener: ((Int) -> Unit)? = null,
        init: (Toolbar.() -> Unit) = {}
): Toolbar = ToolbarView(this, titleRes, navigationIconRes, navigationIconClickListener, actionIconRes,
    actionIconClickListener, onOffsetChangeListener).apply(init)

/**
 * The default listener reads ctx when the click happens and calls onBackPressed only if that
 * context is an Activity. Every argument, including init, is passed through unchanged.
 */
fun MvpView.createToolbarFor(
        @StringRes titleRes: Int,
        @DrawableRes navigationIconRes: Int? = R.drawable.ic_arrow_back,
        navigationIconClickListener: ((View) -> Unit)? = { if (ctx is Activity) (ctx as Activity).onBackPressed() },
        @DrawableRes actionIconRes: Int? = null,
        actionIconClickListener: ((View) -> Unit)? = null,
        onOffsetChangeListener: ((Int) -> Unit)? = null,
        init: (Toolbar.() -> Unit) = {}
): Toolbar = ctx.createToolbar(titleRes, navigationIconRes, navigationIconClickListener, actionIconRes,
    actionIconClickListener, onOffsetChangeListener, init)
