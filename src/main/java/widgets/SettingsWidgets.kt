/*
 * Small builders for settings screens: dp conversion on a view, a divider view, and a titled
 * toolbar built from the Ui's context.
 */
package widgets

import android.view.View
import androidx.annotation.StringRes
import app.ui.sheet.Toolbar
import app.ui.sheet.createToolbar
import ir.mimelin.android.widget.DividerView
import splitties.views.dsl.core.Ui

// Pieces of the settings screens.

fun View.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun Ui.divider(): View = DividerView(ctx)

fun Ui.toolbar(@StringRes titleRes: Int): Toolbar = ctx.createToolbar(titleRes)
