/*
 * Builds the checkout form entirely in code and exposes it through CheckoutView. setPriceChips
 * copies the prices into prices and rebuilds the chips in the same order, so a chip's position in
 * the group is its index in that list. The chip listener and getSelectedPeriod both depend on this
 * match. The two period callbacks live in fields and are called from the chip listener, while the
 * pay, switch and info handlers go straight onto their views.
 */
package app.ui.credit

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import ir.mimelin.android.R
import ir.mimelin.android.widget.CustomEditText
import utils.BillValidator
import utils.FontProvider
import utils.setVisible

/**
 * The checkout form: the price, one chip per period price (one at a time), the credit line and
 * its notice, the auto-renew switch with its info icon, an amount field and the pay button.
 */
class CheckoutViewImpl(private val ctx: Context) : CheckoutView {

    /**
     * Shared text style: regular font, a size in sp so it follows the user's font scale, and the
     * dark colour; setCredit later recolours creditView.
     */
    private fun text(size: Float) = TextView(ctx).apply {
        typeface = FontProvider.regular(ctx)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        setTextColor(ContextCompat.getColor(ctx, R.color.textDark))
    }

    private val priceView = text(16F)
    private val chips = ChipGroup(ctx).apply { isSingleSelection = true }
    private val creditView = text(12F)
    /**
     * Hidden until notifyCredit receives a true flag.
     */
    private val noticeView = text(12F).apply {
        setText(R.string.credit_notice)
        setVisible(false)
    }
    private val infoView = text(12F)
    private val recurrentSwitch = SwitchCompat(ctx).apply { setText(R.string.auto_renew) }
    private val recurrentInfo = ImageView(ctx).apply { setImageResource(R.drawable.ic_staricon) }
    private val editText = CustomEditText(ctx)
    private val payButton = MaterialButton(ctx).apply { setText(R.string.pay) }
    /**
     * Each price with its initial checked flag, in chip order.
     */
    private val prices = ArrayList<Pair<Int, Boolean>>()
    /**
     * Stored only to be returned by getChipSpanCount.
     */
    private var chipSpanCount = 1
    /**
     * Both do nothing until set; a chip check calls selected first, then changed, with the same
     * price.
     */
    private var onPeriodSelected: (Int) -> Unit = {}
    private var onPeriodChanged: (Int) -> Unit = {}

    /**
     * A right-to-left column; in the switch row, the zero-width, weight-1 switch fills whatever
     * width the info icon leaves.
     */
    private val rootLayout = LinearLayout(ctx).apply {
        orientation = LinearLayout.VERTICAL
        layoutDirection = View.LAYOUT_DIRECTION_RTL
        addView(priceView)
        addView(chips)
        addView(creditView)
        addView(noticeView)
        addView(infoView)
        addView(LinearLayout(ctx).apply {
            addView(recurrentSwitch, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F))
            addView(recurrentInfo)
        })
        addView(editText)
        addView(payButton)
    }

    init {
        // With no chip left checked, checkedId is View.NO_ID, findViewById returns null and
        // indexOfChild gives -1, so both callbacks are skipped.
        chips.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(group.findViewById(checkedId))
            if (index >= 0) {
                onPeriodSelected(prices[index].first)
                onPeriodChanged(prices[index].first)
            }
        }
    }

    override fun getCtx() = ctx
    override fun getRoot() = rootLayout

    override fun hasSelection() = chips.checkedChipId != View.NO_ID
    override fun isAutoRenew() = recurrentSwitch.isChecked

    override fun notifyCredit(notifyCreditFinished: Boolean, notifyAfterPayment: Boolean) =
        noticeView.setVisible(notifyCreditFinished || notifyAfterPayment)

    override fun setCredit(isCreditEnough: Boolean, creditInfo: String) {
        creditView.text = creditInfo
        creditView.setTextColor(ContextCompat.getColor(ctx, if (isCreditEnough) R.color.textDark else R.color.red))
    }

    override fun setInfoText(info: String) {
        infoView.text = info
    }

    /**
     * Takes a string resource id, while setPrice formats an amount.
     */
    override fun setPriceText(priceText: Int) = priceView.setText(priceText)

    override fun setPrice(price: Int) {
        priceView.text = ctx.getString(R.string.format_rial, BillValidator.formatAmount(price))
    }

    /**
     * Once setOnRecurrentToggle has run, this also triggers its callback when the state changes,
     * since the switch listener fires on programmatic changes too.
     */
    override fun setRecurrent(isRecurrentSet: Boolean) {
        recurrentSwitch.isChecked = isRecurrentSet
    }

    /** One chip per price; a pair's flag checks its chip. */
    override fun setPriceChips(prices: ArrayList<Pair<Int, Boolean>>, chipSpanCount: Int) {
        // Prices are refilled before the chips are rebuilt, so a check event raised while a chip
        // is added already finds its price at that index.
        this.prices.clear()
        this.prices.addAll(prices)
        this.chipSpanCount = chipSpanCount
        chips.removeAllViews()
        prices.forEach { (price, checked) ->
            chips.addView(Chip(ctx).apply {
                // Each chip gets a fresh id, since the group reports its checked chip by id.
                id = View.generateViewId()
                isCheckable = true
                text = ctx.getString(R.string.format_rial, BillValidator.formatAmount(price))
                isChecked = checked
            })
        }
    }

    /**
     * Each call replaces the previous listener.
     */
    override fun setOnPayClick(onPay: () -> Unit) = payButton.setOnClickListener { onPay() }

    override fun setOnRecurrentToggle(onToggle: (isChecked: Boolean) -> Unit, onInfoClicked: () -> Unit) {
        recurrentSwitch.setOnCheckedChangeListener { _, isChecked -> onToggle(isChecked) }
        recurrentInfo.setOnClickListener { onInfoClicked() }
    }

    override fun setOnPeriodSelected(onSelected: (price: Int) -> Unit) {
        onPeriodSelected = onSelected
    }

    override fun setOnPeriodChanged(onChanged: (price: Int) -> Unit) {
        onPeriodChanged = onChanged
    }

    override fun getChipSpanCount() = chipSpanCount

    /** The checked chip's price, or 0 with none checked. */
    override fun getSelectedPeriod(): Int =
        prices.getOrNull(chips.indexOfChild(chips.findViewById(chips.checkedChipId)))?.first ?: 0

    override fun setPayEnabled(isEnable: Boolean) {
        payButton.isEnabled = isEnable
    }

    override fun getPayButton() = payButton
    override fun getEditText() = editText
}
