/*
 * Offers other parameter shapes for building a toolbar; each one renames or reorders its arguments
 * and forwards them by name to the full Context.createToolbar. Any argument a form leaves out
 * keeps that function's default, such as the arrow-back navigation icon and a null offset
 * listener. ViewUtils builds plain decorative views coloured with the divider colour.
 */
package app.ui.sheet

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ir.mimelin.android.R

// The other call forms of createToolbar, each built by Context.createToolbar in ToolbarFactory.kt.

/** createToolbar(context, titleRes, actionIconRes, onBackClick): the context passed as an argument. */
fun createToolbar(
    context: Context,
    @StringRes titleRes: Int,
    @DrawableRes actionIconRes: Int? = null,
    onBackClick: ((View) -> Unit)? = { if (context is Activity) context.onBackPressed() }
): Toolbar = context.createToolbar(titleRes, navigationIconClickListener = onBackClick, actionIconRes = actionIconRes)

/** The back action named onBackClick. */
fun Context.createToolbar(@StringRes titleRes: Int, onBackClick: (View) -> Unit): Toolbar =
    createToolbar(titleRes, navigationIconClickListener = onBackClick)

/** The title named titleId, the back action onNavBtnClick and the action icon menuIcon / onMenuBtnClick. */
fun Context.createToolbar(
    @StringRes titleId: Int,
    onNavBtnClick: (View) -> Unit,
    @DrawableRes menuIcon: Int? = null,
    onMenuBtnClick: ((View) -> Unit)? = null
): Toolbar = createToolbar(titleId, navigationIconClickListener = onNavBtnClick, actionIconRes = menuIcon,
    actionIconClickListener = onMenuBtnClick)

/** An activity's toolbar with an optional action image. */
fun Context.createToolbarForActivity(
    @StringRes titleRes: Int,
    @DrawableRes actionImageRes: Int? = null,
    actionImageOnClickListener: ((View) -> Unit)? = null
): Toolbar = createToolbar(titleRes, actionIconRes = actionImageRes, actionIconClickListener = actionImageOnClickListener)

/** Line and shadow views put under toolbars. */
object ViewUtils {
    // A bare view filled with the divider colour; it sets no size, so the caller's layout params
    // decide its thickness.
    fun createLineView(context: Context): View = View(context).apply {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorDivider))
    }

    // The same view as createLineView, under another name.
    fun createDivider(context: Context): View = createLineView(context)

    fun createToolbarShadow(context: Context): View = View(context).apply {
        // Fades from the divider colour at the top to transparent at the bottom; like the line,
        // its height comes from the caller.
        background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(ContextCompat.getColor(context, R.color.colorDivider), android.graphics.Color.TRANSPARENT))
    }
}
