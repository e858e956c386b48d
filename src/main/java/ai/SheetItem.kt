package ai

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One choice of a yh.CheckoutViewImpl sheet: its icon, title and the id a pick hands on. */
class SheetItem(val order: Int, @DrawableRes val icon: Int, @StringRes val title: Int, val id: Int)
