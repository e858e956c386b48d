/*
 * Builds a tile in code: a rounded MaterialButton with a title and icon, and a small count badge
 * on its lower edge, inside a right-to-left ConstraintLayout that fills this FrameLayout. setData
 * stores the model and fills the button and badge. A tap on the button passes the stored model's
 * modelType to onItemClickListener. onMeasure keeps the height at least equal to the width.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import colors.ColorResolver
import com.google.android.material.button.MaterialButton
import app.info.model.InfoModel
import ir.mimelin.android.R
import layoutparams.LayoutParamsFactory
import utils.FontProvider
import ui.ViewInflater
import viewids.ViewIdResolver
import views.ViewBackground
import views.ViewColor

class MyInformationItemImp(val ctx: Context, val onItemClickListener: ((String) -> Unit)?) :
    FrameLayout(ctx) {


    private val countBadge: TextView = ViewInflater.factory(context)
        .create(TextView::class.java, ViewInflater.themedContext(context, 0)).apply {
            id = View.NO_ID
            typeface = FontProvider.bold(ctx)
            ViewBackground.setBackgroundRes(this, R.drawable.m7030_round_notif_bg)
            setTextColor(ColorResolver.resolve(context, R.color.light_error))
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        }

    private val actionButton: MaterialButton = MaterialButton(ctx).apply {
        typeface = FontProvider.medium(ctx)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(ColorResolver.resolve(context, R.color.colorWhite))
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        ViewColor.setColorRes(this, R.color.colorPrimary)
        // Sizes are given in dp and scaled by screen density, e.g. 40 dp at density 2 gives an
        // 80-pixel icon.
        iconSize = (40 * context.resources.displayMetrics.density).toInt()
        setRippleColorResource(R.color.colorRippel)
        iconPadding = (16 * context.resources.displayMetrics.density).toInt()
        cornerRadius = (22 * context.resources.displayMetrics.density).toInt()
        elevation = 0F
        // Clearing tint and tint mode lets the icon draw in its own colors instead of the button's
        // tint.
        iconTintMode = null
        iconTint = null
        stateListAnimator = null
    }

    private val container: ConstraintLayout = ConstraintLayout(ViewInflater.themedContext(context, 0)).apply {
        id = View.NO_ID
        layoutDirection = View.LAYOUT_DIRECTION_RTL

        // Zero width and height, a 1:1 ratio and all four sides pinned make the button the largest
        // square that fits, less the 16 dp bottom margin.
        addView(actionButton, LayoutParamsFactory.create(this, 0, 0).apply {
            dimensionRatio = "1:1"
            topToTop = PARENT_ID
            bottomToBottom = PARENT_ID
            endToEnd = PARENT_ID
            startToStart = PARENT_ID
            bottomMargin = (16 * context.resources.displayMetrics.density).toInt()
            validate()
        })

        addView(countBadge, LayoutParamsFactory.create(this, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            // Top and bottom both attach to the button's bottom edge, so the badge is centred on
            // that edge, overlapping it.
            topToBottom = ViewIdResolver.existingOrNewId(actionButton)
            bottomToBottom = ViewIdResolver.existingOrNewId(actionButton)
            endToEnd = PARENT_ID
            startToStart = PARENT_ID
            validate()
        })
    }

    var model: InfoModel? = null


    init {

        actionButton.setOnClickListener {
            // Clicks before setData, or with a null modelType, are ignored.
            model?.modelType?.let { onItemClickListener?.invoke(it) }
        }

        addView(container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
        })
    }

    /**
     * For example, a spec 300 wide and 200 high passes the width spec for both, so the tile is
     * measured 300 high.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The larger size wins, so the tile is at least as tall as it is wide.
        super.onMeasure(widthMeasureSpec, if (MeasureSpec.getSize(heightMeasureSpec) > MeasureSpec.getSize(widthMeasureSpec)) heightMeasureSpec else widthMeasureSpec)
    }

    fun setData(model: InfoModel) {
        this.model = model
        actionButton.text = model.modelTitle
        // modelCount is a string; null or non-numeric values such as "abc" show as 0, while "12"
        // shows 12.
        countBadge.text = ctx.getString(R.string.vouchers_count_d, model.modelCount?.toIntOrNull() ?: 0)

        // With no icon in the model, the button keeps whatever icon it had before.
        model.modelIcon?.let {
            actionButton.setIconResource(it)
        }
    }

}
