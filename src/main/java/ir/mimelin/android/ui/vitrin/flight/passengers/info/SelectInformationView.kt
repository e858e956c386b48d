/*
 * Builds a screen frame in code: a toolbar inside its own holder at the top, a full-size content
 * container pushed down by the toolbar height, and a 3dp shadow strip over the container's top
 * edge. The parts are public fields, so callers can fill the container and adjust the toolbar
 * after construction.
 */
package ir.mimelin.android.ui.vitrin.flight.passengers.info

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yalantis.ucrop.R
import ir.mimelin.android.widget.CustomToolbar
import utils.dpToPx
import utils.toolbarHeight

class SelectInformationView : FrameLayout {
    /**
     * Property initializers run after the super constructor and before the constructor body, so
     * context is already set here.
     */
    val mToolbar = CustomToolbar(context)
    val mToolbarParent = FrameLayout(context)
    val mContainer = FrameLayout(context)
    val mToolbarShadow = View(context)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        val typedValue = TypedValue()
        val a = context.obtainStyledAttributes(typedValue.data, intArrayOf(R.attr.colorPrimary))
        val color = a.getColor(0, 0)
        a.recycle()
        mToolbar.setBackgroundColor(color)
        mToolbar.setElevation(0f)
        mToolbarShadow.setBackgroundResource(2131231061)


        mContainer.id = R.id.container
        mToolbarParent.addView(mToolbar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.toolbarHeight()))

        addView(mToolbarParent, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.toolbarHeight()))


        addView(mContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .apply { topMargin = context.toolbarHeight() })

        // Added last so the FrameLayout draws it over the container, starting at the same top
        // offset below the toolbar.
        addView(
            mToolbarShadow,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3.dpToPx())
                .apply { topMargin = context.toolbarHeight() })


    }

    val viewCache = mutableMapOf<Int, View?>()
}
