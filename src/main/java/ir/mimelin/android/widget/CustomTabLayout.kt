/*
 * Reads four colors from the CustomTabLayout styleable attributes, falling back to resource colors
 * when an attribute is absent. It then applies them as the background, the indicator color and the
 * selected and unselected tab text colors.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import ir.mimelin.android.R
import utils.DimensUtils

class CustomTabLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {


    init {
        val style = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout, defStyleAttr, 0)

        val backgroundColor = style.getColor(R.styleable.CustomTabLayout_tableBackgroundColor,DimensUtils.getColor(context, 2131099869))
        val selectedIndicatorColor = style.getColor(R.styleable.CustomTabLayout_selectedIndicatorColor,DimensUtils.getColor(context, R.color.white))
        val selectedTabTextColor = style.getColor(R.styleable.CustomTabLayout_selectedTabTextColor,DimensUtils.getColor(context, R.color.white))
        val unselectedTabTextColor = style.getColor(R.styleable.CustomTabLayout_unselectedTabTextColor,DimensUtils.getColor(context, R.color.colorPrimaryTransparent))

        // Called only after all four colors are read, because a TypedArray must not be accessed
        // once it is recycled.
        style.recycle()

        setBackground(ColorDrawable(backgroundColor))
        setSelectedTabIndicatorColor(selectedIndicatorColor)
        // setTabTextColors takes the unselected color first and the selected color second.
        setTabTextColors(unselectedTabTextColor, selectedTabTextColor)
    }
}
