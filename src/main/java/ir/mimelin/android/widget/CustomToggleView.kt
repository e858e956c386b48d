/*
 * Builds a two-sided toggle: a 288×48 dp frame holding a sliding selector image behind a
 * horizontal row of two equal-width ItemViews. The rightSelected flag is the only selection state.
 * Init colors both sides and places the selector on the matching edge. Each click slides the
 * selector to the other edge, restyles both sides around the animation, flips the flag and reports
 * the new value to the item click listener. Public setters forward titles, icons and selector
 * looks to the ItemViews or the selector image.
 */
package ir.mimelin.android.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ir.mimelin.android.R
import layouts.LayoutParamsHelper
import utils.DimensUtils
import utils.FontProvider
import utils.ResourceStrings
import views.ViewHelper

/**
 * A nullable function type, so a toggle with no listener set holds null and clicks skip the
 * callback.
 */
typealias OnItemClickListener = ((Boolean) -> Unit)?

@SuppressLint("ViewConstructor", "SetTextI18n")
class CustomToggleView(
    context: Context,
    @ColorRes val activeColor: Int,
    @ColorRes val inactiveColor: Int,
    rightSelected: Boolean? = null
) : FrameLayout(context) {

    private val leftItem = ItemView(context)
    private var rightItem = ItemView(context)
    private var selectorImage: ImageView
    // True means the right side is selected. It defaults to true, and the constructor argument
    // overrides it only when that argument is non-null.
    private var rightSelected = true
    private var onItemClickListener: OnItemClickListener = null

    init {
        rightSelected?.let {
            this.rightSelected = it
        }

        // The selector geometry depends on this 288 dp width. The selector is 140 dp wide with a 4
        // dp margin, so its two resting x positions are 4 dp and 288 − 140 − 4 = 144 dp.
        layoutParams = LayoutParamsHelper.createFrameLayoutParams(
            288,
            48F,
            Gravity.CENTER
        )
        ViewHelper.setBackgroundDrawable(this, ContextCompat.getDrawable(context, R.drawable.background_toggle_background))

        selectorImage = ImageView(context).apply {
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.background_toggle_active))
        }

        val holderLayout = LinearLayout(context).apply { setOrientation(LinearLayout.HORIZONTAL) }

        // The selected side gets the active color and a bold font. The other side gets the
        // inactive color and a light font.
        if (this.rightSelected) {
            leftItem.setTextColor(inactiveColor)
            leftItem.setIconColor(inactiveColor)
            leftItem.setTypeface(FontProvider.light(context))
            rightItem.setTextColor(activeColor)
            rightItem.setIconColor(activeColor)
            rightItem.setTypeface(FontProvider.bold(context))
        } else {
            leftItem.setTextColor(activeColor)
            leftItem.setIconColor(activeColor)
            leftItem.setTypeface(FontProvider.bold(context))
            rightItem.setTextColor(inactiveColor)
            rightItem.setIconColor(inactiveColor)
            rightItem.setTypeface(FontProvider.light(context))
        }

        // Each ItemView sits centered in its own weight-1 FrameLayout, so the two halves split the
        // width equally whatever the label lengths.
        holderLayout.addView(
            FrameLayout(context).apply {
                addView(
                    leftItem,
                    LayoutParamsHelper.createFrameWithGravity(
                        LayoutParamsHelper.wrapContent,
                        LayoutParamsHelper.matchParent,
                        Gravity.CENTER
                    )
                )
            },
            LayoutParamsHelper.createLinearWeighted(
                1,
                LayoutParamsHelper.matchParent,
                1.0F,
                Gravity.CENTER
            )
        )

        holderLayout.addView(
            FrameLayout(context).apply {
                addView(
                    rightItem,
                    LayoutParamsHelper.createFrameWithGravity(
                        LayoutParamsHelper.wrapContent,
                        LayoutParamsHelper.matchParent,
                        Gravity.CENTER
                    )
                )
            },
            LayoutParamsHelper.createLinearWeighted(
                1,
                LayoutParamsHelper.matchParent,
                1.0F,
                Gravity.CENTER
            )
        )

        // The selector is added before the holder row, so it is drawn underneath the labels and
        // icons.
        if (this.rightSelected) {
            addView(
                selectorImage,
                LayoutParamsHelper.createFrameWithMargins(
                    140,
                    40F,
                    Gravity.CENTER_VERTICAL or Gravity.RIGHT,
                    rightMargin = 4F
                )
            )
        } else {
            addView(
                selectorImage,
                LayoutParamsHelper.createFrameWithMargins(
                    140,
                    40F,
                    Gravity.CENTER_VERTICAL or Gravity.LEFT,
                    4F
                )
            )
        }

        addView(
            holderLayout,
            LayoutParamsHelper.createFrameSize(LayoutParamsHelper.matchParent, LayoutParamsHelper.matchParent)
        )

        // The direction and the styling are chosen from the flag's value before it is flipped at
        // the end of this listener.
        setOnClickListener {
            if (this@CustomToggleView.rightSelected) {
                // Slides from the right resting x (144 dp) to the left one (4 dp). The animated x
                // property is in pixels, hence the dp conversion.
                val xAnimator = ObjectAnimator.ofFloat(
                    selectorImage,
                    "x",
                    DimensUtils.dpToPxFloat(144),
                    DimensUtils.dpToPxFloat(4)
                )
                    .apply { duration = 300 }
                xAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        leftItem.setTextColor(activeColor)
                        leftItem.setIconColor(activeColor)
                        leftItem.setTypeface(FontProvider.bold(context))
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    // The outgoing right side is dimmed as soon as the slide starts. The incoming
                    // left side is highlighted only when the slide ends.
                    override fun onAnimationStart(animation: Animator) {
                        rightItem.setTextColor(inactiveColor)
                        rightItem.setIconColor(inactiveColor)
                        rightItem.setTypeface(FontProvider.regular(context))
                    }

                })
                xAnimator.start()
            } else {
                // Mirrors the branch above: it slides from 4 dp to 144 dp and hands the highlight
                // to the right side.
                val xAnimator = ObjectAnimator.ofFloat(
                    selectorImage,
                    "x",
                    DimensUtils.dpToPxFloat(4),
                    DimensUtils.dpToPxFloat(144)
                )
                    .apply { duration = 300 }
                xAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        rightItem.setTextColor(activeColor)
                        rightItem.setIconColor(activeColor)
                        rightItem.setTypeface(FontProvider.bold(context))
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {
                        leftItem.setTextColor(inactiveColor)
                        leftItem.setIconColor(inactiveColor)
                        leftItem.setTypeface(FontProvider.regular(context))
                    }

                })

                xAnimator.start()
            }
            // The flag flips right after the animation starts, not when it ends. The listener
            // therefore receives the new selection while the selector is still moving.
            this@CustomToggleView.rightSelected = !this@CustomToggleView.rightSelected
            onItemClickListener?.invoke(this@CustomToggleView.rightSelected)
        }
    }

    fun setOnItemClickListener(onItemClickListener: (Boolean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    // Swaps only the selector's drawable; its position and the selection state stay unchanged.
    fun setImageDrawableBackground() {
        selectorImage.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.background_toggle_active_pink
            )
        )
    }

    // setDrawable must come before setIconColor, because tinting skips an empty icon. The icon
    // of the selected side is tinted active and the other inactive.
    fun setLeftIcon(@DrawableRes icon: Int) {
        leftItem.setDrawable(icon)
        leftItem.setIconColor(if (rightSelected) inactiveColor else activeColor)
    }

    fun clearIcons() {
        leftItem.hideIcon()
        rightItem.hideIcon()
    }

    fun setLeftTitle(text: String) {
        leftItem.setText(text)
    }

    // Follows the same order as setLeftIcon, but here the active color goes to this side when
    // rightSelected is true.
    fun setRightIcon(@DrawableRes icon: Int) {
        rightItem.setDrawable(icon)
        rightItem.setIconColor(if (rightSelected) activeColor else inactiveColor)
    }

    fun setRightTitle(text: String) {
        rightItem.setText(text)
    }

    fun setSelectorBackgroundColor(@ColorRes color: Int) {
        ResourceStrings.setImageTint(selectorImage, color)
    }

    // A label followed by an optional icon in a horizontal row. The outer toggle drives its text
    // color, icon tint, font and drawable through the setters below.
    class ItemView(context: Context) : LinearLayout(context) {

        val iconView: ImageView
        val textView: TextView

        init {

            setOrientation(HORIZONTAL)

            textView = TextView(context).also {
                it.typeface = FontProvider.regular(context)
                it.setTextSize(12F)
                it.textAlignment = TEXT_ALIGNMENT_CENTER
                it.gravity = Gravity.CENTER
            }

            iconView = ImageView(context).also {
                // With no receiver, this gravity resolves to the ItemView's own LinearLayout
                // gravity, because ImageView has no gravity property.
                gravity = Gravity.CENTER
                it.setPadding(DimensUtils.dpToPx(4), 0, DimensUtils.dpToPx(4), 0)
            }

            // The text takes all width left over (width 0, weight 1) and keeps a 4 dp right margin
            // before the 32×24 icon slot.
            addView(
                textView,
                LayoutParamsHelper.createLinearWeightedWithMargins(
                    0,
                    LayoutParamsHelper.matchParent,
                    1.0F,
                    Gravity.CENTER_VERTICAL,
                    rightMargin = 4
                )
            )
            addView(
                iconView,
                LayoutParamsHelper.createLinearLayoutParams(
                    32,
                    24,
                    Gravity.CENTER
                )
            )

        }

        fun setText(text: String) {
            textView.text = text
        }

        fun setDrawable(@DrawableRes resId: Int) {
            iconView.setImageDrawable(ContextCompat.getDrawable(context, resId))
        }

        fun hideIcon() {
            ResourceStrings.gone(iconView)
        }

        fun setTypeface(typeface: Typeface) {
            textView.typeface = typeface
        }

        fun setTextColor(@ColorRes color: Int) {
            // The argument is a color resource id that is resolved here to a color int. A raw
            // color value passed here would be looked up as an id.
            textView.setTextColor(ContextCompat.getColor(context, color))
        }

        fun setIconColor(@ColorRes resId: Int) {
            iconView.drawable?.let {
                DimensUtils.applyDrawableTint(it, ContextCompat.getColor(context, resId))
            }
        }
    }

}
