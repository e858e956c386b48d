/*
 * Builds a vertical header from a toolbar binding created with the history title, followed by a
 * full-width line view whose height comes from ResourceStrings.getLineHeight. The title setters
 * and setBlackBackground forward to the binding. The remaining setters and the two overrides have
 * empty bodies, so calling them changes nothing.
 */
package ir.mimelin.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ir.mimelin.android.R
import app.ui.sheet.Toolbar
import app.ui.sheet.ViewUtils
import app.ui.sheet.createToolbar
import utils.ResourceStrings
import views.ViewHelper

@SuppressLint("ViewConstructor")
class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: Toolbar

    init {
        // binding is assigned once here and is the only route the setters below have to the
        // toolbar's title and root view.
        binding = createToolbar(
            context = context,
            titleRes = R.string.history
        )

        orientation = VERTICAL

        addView(
            binding.root,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
        addView(
            ViewUtils.createLineView(context),
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                ResourceStrings.getLineHeight(context)
            )
        )
    }

    fun setTitle(title: String) {
        binding.setTitle(title)
    }

    /**
     * Darkens only the toolbar root, not the line view, and switches the title color to white.
     */
    fun setBlackBackground() {
        ViewHelper.setBackgroundColorResource(binding.root, R.color.darkGray)
        binding.setTitleColor(R.color.white)
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
    }

    override fun setElevation(elevation: Float) {
    }

    fun setOnActionIconClickListener(onActionIconClickListener: ActionIconClickListener) {
    }

    fun setTitle(@StringRes title: Int) {
        binding.setTitle(context.getString(title))
    }

    fun setTitleColor(@ColorRes color: Int) {
    }

    fun setIcon(@DrawableRes icon: Int?) {
    }

    fun setActionColor(@ColorRes color: Int) {
    }

    /**
     * This interface declares no methods, so a listener passed to setOnActionIconClickListener
     * carries no callback.
     */
    interface ActionIconClickListener

}
