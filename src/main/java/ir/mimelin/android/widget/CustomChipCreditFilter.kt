/*
 * Builds a checkable right-to-left filter chip with a medium font, primary-colored text, a thin
 * stroke and a fully rounded outline. Its label can be written through chipTitle or setTitle and
 * is always read back from the chip text.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import ir.mimelin.android.R
import styles.StyleApplier
import utils.DimensUtils
import utils.FontProvider
import views.ViewHelper

class CustomChipCreditFilter(context: Context) : Chip(context) {

    var chipId = 0
    /**
     * Reads always come from the current chip text, never from the backing field. Writing null
     * stores null in the field but keeps the text as it was.
     */
    var chipTitle: String? = null
        get() = text.toString()
        set(value) {
            field = value
            value?.let { text = it }
        }

    fun setTitle(title: String){
        this.chipTitle = title
        this.text = title
    }

    init {
        // Gives each instance its own view id, so a parent that tracks children by id can tell
        // these chips apart.
        id = generateViewId()
        chipStrokeWidth = DimensUtils.floatDpToPx(0.5F)
        setChipStrokeColorResource(R.color.colorPrimary3Transparent)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        isCheckable = true
        layoutDirection = View.LAYOUT_DIRECTION_RTL
        checkedIcon = null
        typeface = FontProvider.medium(context)
        StyleApplier.applyStyle(
            this,
            com.yalantis.ucrop.R.style.Widget_MaterialComponents_Chip_Entry
        )
        setChipCornerRadiusResource(R.dimen.margin12)
        // This assignment replaces the radius just taken from the dimen resource. The effective
        // radius is therefore density × 32 px, for example 96 px at density 3.
        chipCornerRadius =
            resources.displayMetrics.density * 32F
        ViewHelper.setHorizontalPadding(this, DimensUtils.dpToPx(10))
        chipStartPadding = DimensUtils.dpToPxFloat(8)

        setTextColor(ContextCompat.getColorStateList(context, R.color.colorPrimary))
        chipBackgroundColor =
            ContextCompat.getColorStateList(context, R.color.colorDarkTransparentBackground6Percent)
    }

}
