/*
 * Declares an app bar type. Its AppBarLayout root exposes the MaterialToolbar, a LinearLayout for
 * action icons and a FrameLayout. Its methods take a title string, a colour resource for the
 * title, a navigation tint and click listener, and drawable resources for action icons, whose
 * listeners may be null.
 */
package app.ui.sheet

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.core.view.MvpView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

/** The app bar that createToolbar builds (ToolbarView). */
interface Toolbar : MvpView {
    override val root: AppBarLayout
    val materialToolbar: MaterialToolbar
    val actionIconsLayout: LinearLayout
    val emptyAppBarLayout: FrameLayout
    fun setActionIcon(@DrawableRes iconRes: Int, clickListener: ((View) -> Unit)?)
    fun setSwapped(value: Boolean)
    fun clearActionIcons()
    fun setTitle(title: String)
    fun setTitleColor(@ColorRes color: Int)
    fun showNavigationIcon()
    fun setNavigationIconTint(color: Int)
    fun setNavigationClickListener(listener: ((View) -> Unit)?)
}
