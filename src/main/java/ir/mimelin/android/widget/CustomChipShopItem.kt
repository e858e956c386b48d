/*
 * Builds a checkable chip with a leading finished-circle icon, a 2 dp stroke, a small corner
 * radius and horizontal padding, and starts it with a fixed text.
 */
package ir.mimelin.android.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.chip.Chip
import ir.mimelin.android.R
import utils.DimensUtils
import views.ViewBackground
import views.ViewHelper

/**
 * The lint check is suppressed because only a Context constructor exists, so this chip is created
 * in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
class CustomChipShopItem(context: Context) : Chip(context) {

    init {

        chipIcon = AppCompatResources.getDrawable(
            context,
            R.drawable.ic_manual_finished_circle
        )
        chipStrokeWidth = DimensUtils.dpToPxFloat(2)
        setChipStrokeColorResource(R.color.colorPrimaryLight)
        isCheckable = true
        ViewBackground.setTextColor(this, context.getColor(R.color.colorTextSecondary))
        setChipBackgroundColorResource(2131101046)
        setChipCornerRadiusResource(R.dimen.margin4)
        ViewHelper.setHorizontalPadding(this, DimensUtils.dpToPx(10))
        chipStartPadding = DimensUtils.dpToPxFloat(8)

        text = "کاستم چیپ"


    }
}
