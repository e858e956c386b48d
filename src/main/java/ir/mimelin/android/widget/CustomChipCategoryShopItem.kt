/*
 * Builds a checkable, right-to-left shop category chip whose label comes from an assigned
 * ShopSubCategory. The init block sets size, stroke, font, style, corner radius, padding and
 * colors once. After that the only state is subCategory, whose setter rewrites the text, and the
 * checked listener, which shows the close icon only while the chip is checked.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import ir.mimelin.android.R
import shop.ShopSubCategory
import styles.StyleApplier
import utils.DimensUtils
import utils.FontProvider
import views.ViewHelper

class CustomChipCategoryShopItem(context: Context) : Chip(context) {

    /**
     * Assigning null stores null but leaves the current text as it was, so the chip keeps its last
     * label. A non-null value replaces the text with its title.
     */
    var subCategory: ShopSubCategory? = null
        set(value) {
            field = value
            value?.let { subCategory -> text = subCategory.title }
        }

    init {
        chipStrokeWidth = DimensUtils.floatDpToPx(0.5F)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        isCheckable = true
        layoutDirection = View.LAYOUT_DIRECTION_RTL
        checkedIcon = null
        typeface = FontProvider.regular(context)
        StyleApplier.applyStyle(
            this,
            com.yalantis.ucrop.R.style.Widget_MaterialComponents_Chip_Entry
        )
        setCloseIconTintResource(2131099810)
        setChipCornerRadiusResource(R.dimen.margin12)
        ViewHelper.setHorizontalPadding(this, DimensUtils.dpToPx(10))
        chipStartPadding = DimensUtils.dpToPxFloat(8)

        text = "کاستم چیپ"
        setTextColor(ContextCompat.getColorStateList(context, 2131099769))
        chipStrokeColor =
            ContextCompat.getColorStateList(context, R.color.divider)
        chipBackgroundColor =
            ContextCompat.getColorStateList(context, R.color.colorPrimarySoft)

        setOnCheckedChangeListener { _, isChecked ->
            isCloseIconVisible = isChecked
        }
    }
}
