/*
 * Bottom list sheet contract: add rows with an optional icon and colours, then show or dismiss the
 * sheet.
 */
package app.ui.credit

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import mvp.MvpView

interface ListSheet: MvpView {
    fun addItem(title: String, @DrawableRes icon: Int? = null, @ColorRes iconColor: Int? = null, @ColorRes textColorRes: Int? = null)
    fun show()
    fun dismiss()
}
