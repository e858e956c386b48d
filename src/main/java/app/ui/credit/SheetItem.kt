package app.ui.credit

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** One row of a ListSheet. */
data class SheetItem(
    val title: String,
    @DrawableRes val icon: Int?,
    @ColorRes val iconColor: Int?,
    @ColorRes val textColorRes: Int?
)
