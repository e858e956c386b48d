/*
 * Builds one row of a daily income list: a red amount beside a column that holds a day title and a
 * description, with a divider below. The three text views are created once in init. setValue fills
 * them from a DailyProfit: it divides the amount by 10 before formatting it with the rial string,
 * and it turns the day offset into a title relative to the current time.
 */
package ir.mimelin.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ir.mimelin.android.R
import java.util.Date
import layouts.LayoutParamsHelper
import utils.BillValidator
import utils.DimensUtils
import utils.FontProvider
import views.ViewBackground
import user.WalletOverallDailyResponse

class DailyIncomeRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val detailView: TextView
    private val valueView: TextView

    init {
        setPadding(DimensUtils.dpToPx(16), 0, DimensUtils.dpToPx(16), 0)
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        // This row is horizontal by default. The value view is added first and the column second,
        // and the column's width 0 with weight 1 gives it all the width the amount leaves.
        val row = LinearLayout(context)

        valueView = TextView(context).apply {
            typeface = FontProvider.medium(context)
            setTextSize(12F)
            ViewBackground.setTextColor(this, ContextCompat.getColor(context, R.color.red))
        }

        val column = LinearLayout(context).apply {
            orientation = VERTICAL
        }

        titleView = TextView(context).apply {
            typeface = FontProvider.regular(context)
            setTextSize(16F)
            ViewBackground.setTextColor(this, ContextCompat.getColor(context, R.color.black))
        }

        detailView = TextView(context).apply {
            typeface = FontProvider.regular(context)
            setTextSize(12F)
            ViewBackground.setTextColor(this, ContextCompat.getColor(context, R.color.colorTextSecondary))
        }

        row.addView(
            valueView,
            LayoutParamsHelper.createLinearLayoutParams(
                LayoutParamsHelper.wrapContent,
                LayoutParamsHelper.wrapContent,
                Gravity.CENTER_VERTICAL or Gravity.LEFT
            )
        )

        column.addView(
            titleView,
            LayoutParamsHelper.createLinearLayoutParams(
                LayoutParamsHelper.wrapContent,
                LayoutParamsHelper.wrapContent,
                Gravity.CENTER_VERTICAL or Gravity.RIGHT
            )
        )

        column.addView(
            detailView,
            LayoutParamsHelper.createLinearLayoutParams(
                LayoutParamsHelper.wrapContent,
                LayoutParamsHelper.wrapContent,
                Gravity.CENTER_VERTICAL or Gravity.RIGHT
            )
        )

        row.addView(
            column,
            LayoutParamsHelper.createLinearWeighted(
                0,
                LayoutParamsHelper.wrapContent,
                1.0F,
                Gravity.CENTER_VERTICAL or Gravity.RIGHT
            )
        )

        addView(
            row,
            LayoutParamsHelper.createLinearSize(
                LayoutParamsHelper.matchParent,
                LayoutParamsHelper.wrapContent
            )
        )

        // The divider sits below the row with a top margin of 10 and separates consecutive rows.
        addView(
            DividerView(context),
            LayoutParamsHelper.createLinearWithMargins(
                LayoutParamsHelper.matchParent,
                1,
                topMargin = 10F
            )
        )
    }

    fun setValue(dailyProfit: WalletOverallDailyResponse.DailyProfit) {
        detailView.text = dailyProfit.description
        // The division by 10 happens before formatting. With an integer amount, 25005 becomes 2500
        // and the remainder is dropped.
        valueView.text = context.getString(
            R.string.format_rial,
            BillValidator.formatAmount(dailyProfit.amount / 10)
        )
        BillValidator.DateHelper(
            Date().apply {
                // Shifts the current time by whole days: 1000L·60·60·24 = 86,400,000 ms per day,
                // so an offset of -3 moves back 259,200,000 ms. The L suffix keeps the product a
                // Long so that large offsets do not overflow Int. A null offset counts as 0.
                time += 1000L * 60 * 60 * 24 * (dailyProfit.dayOffset ?: 0)
            }
        ).run {
            // Offsets 0 and -1 get fixed labels. Any other offset, including null, shows the
            // shifted date from formatDate, so a null offset displays the current date.
            titleView.text = when (dailyProfit.dayOffset) {
                0 -> context.getString(R.string.today)
                -1 -> "دیروز"
                else -> formatDate()
            }
        }
    }

}
