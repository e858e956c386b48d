/*
 * Builds a constraint-layout info row that shows a resource title next to a short value, with a
 * full-width long value underneath. bindInfo fills in the title and then puts the value into
 * either the long or the short value view. Price values are divided by ten and drawn as a styled
 * amount followed by a currency label. setTextColors lets callers override the colour of each of
 * the three texts on its own. The three text views are field initialisers, so they exist before
 * init adds them to root.
 */
package app.ui.credit

import android.content.Context
import android.util.TypedValue
import android.view.Gravity

import androidx.constraintlayout.widget.ConstraintLayout

import ir.mimelin.android.Base
import ir.mimelin.android.R

import splitties.dimensions.dip
import splitties.resources.color
import splitties.views.dsl.constraintlayout.constraintLayout
import splitties.views.dsl.constraintlayout.endOfParent
import splitties.views.dsl.constraintlayout.endToStartOf
import splitties.views.dsl.constraintlayout.lParams
import splitties.views.dsl.constraintlayout.matchConstraints
import splitties.views.dsl.constraintlayout.startOfParent
import splitties.views.dsl.constraintlayout.topOfParent
import splitties.views.dsl.constraintlayout.topToBottomOf
import splitties.views.dsl.constraintlayout.topToTopOf
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.wrapContent

import utils.BillValidator
import utils.DimensUtils
import utils.FontProvider
import utils.applyTextStyle
import utils.showView

class CreditInfoRow(override val ctx: Context) : InfoRowContainer {

    override val root: ConstraintLayout
    val titleView = textView {
        typeface = FontProvider.getTypeface(ctx)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        setTextColor(color(R.color.color_title))
    }

    val valueView = textView {
        typeface = FontProvider.getTypeface(ctx)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(color(R.color.color_text_primary))
    }

    /**
     * Right-aligned text that bindInfo only fills and shows when a long value is requested.
     */
    val longValueView = textView {
        typeface = FontProvider.getTypeface(ctx)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(color(R.color.color_text_primary))
        gravity = Gravity.RIGHT
        applyTextStyle()
    }

    override fun bindInfo(
        title: Int,
        value: String?,
        hasLongInfoValue: Boolean,
        isPriceFormat: Boolean
    ) {
        titleView.text = ctx.getString(title)
        // Only one of the two value views is updated per call. A null value leaves that view's
        // text and visibility as they were.
        if (hasLongInfoValue)
            longValueView.run {
                value?.apply {
                    text = this
                    showView()
                }
            }
        else valueView.run {
            value?.apply {
                // Plain values are shown as-is. An empty price string skips the assignment, so the
                // previous text stays.
                if (!isPriceFormat) text = this
                else if (isNotEmpty())
                    text =
                        BillValidator.buildPriceSpan(
                            price = BillValidator.formatAmount(toInt().div(10).toLong()),
                            currencyStr = "  " + Base.context.getString(R.string.rcl),
                            amountColor = DimensUtils.getColor(Base.context, R.color.color_text_primary),
                            currencyColor = DimensUtils.getColor(Base.context, R.color.color_title),
                            currencyFont = FontProvider.getTypeface(Base.context),
                            priceFont = FontProvider.getMediumTypeface(Base.context),
                            fontSize = 12f,
                            toCurrencyFontSize = 10f
                        )
            }
        }
    }

    override fun setTextColors(
        colorTitleRes: Int?,
        colorValueRes: Int?,
        colorLongValueRes: Int?
    ) {
        // A null id leaves that view's current colour unchanged. Each id is resolved through the
        // view's own context.
        colorTitleRes?.apply { titleView.setTextColor(titleView.color(this)) }
        colorValueRes?.apply { valueView.setTextColor(valueView.color(this)) }
        colorLongValueRes?.apply { longValueView.setTextColor(longValueView.color(this)) }
    }

    init {
        root = constraintLayout {
            addView(
                titleView,
                lParams(wrapContent, wrapContent) {
                    // The title aligns its top with valueView and is pinned to the end edge.
                    topToTopOf(valueView)
                    endOfParent(dip(16))
                }
            )
            addView(
                valueView,
                lParams(wrapContent, wrapContent) {
                    topOfParent(dip(12))
                    startOfParent(dip(16))
                    // The value spans from the start margin to 24dp before the title. A bias of 0
                    // keeps shorter text against the start.
                    endToStartOf(titleView, dip(24))
                    horizontalBias = 0f
                }
            )
            addView(
                longValueView,
                lParams(matchConstraints, wrapContent) {
                    // The long value starts 6dp below the title and stretches between 16dp side
                    // margins.
                    topToBottomOf(titleView, dip(6))
                    startOfParent(dip(16))
                    endOfParent(dip(16))
                }
            )
        }
    }
}
