/*
 * MVP view contract for the checkout screen. The presenter pushes credit, price, recurrence and
 * price-chip state in, and registers handlers for pay, recurrent toggle, period selection and
 * period change. It reads back the selection, auto-renew flag, span count, pay button and input
 * field.
 */
package app.ui.credit

import com.google.android.material.button.MaterialButton

import mvp.MvpView

import ir.mimelin.android.widget.CustomEditText

interface CheckoutView: MvpView {
    fun hasSelection(): Boolean
    fun isAutoRenew(): Boolean
    fun notifyCredit(notifyCreditFinished: Boolean, notifyAfterPayment: Boolean)

    fun setCredit(isCreditEnough: Boolean, creditInfo: String)
    fun setInfoText(info: String)
    fun setPriceText(priceText: Int)
    fun setRecurrent(isRecurrentSet: Boolean)
    /**
     * Each Pair holds a price together with a Boolean flag.
     */
    fun setPriceChips(prices: ArrayList<Pair<Int, Boolean>>, chipSpanCount: Int)

    fun setOnPayClick(onPay: () -> Unit)
    fun setOnRecurrentToggle(onToggle: (isChecked: Boolean) -> Unit, onInfoClicked: () -> Unit)
    fun setOnPeriodSelected(onSelected: (price: Int) -> Unit)

    fun getChipSpanCount(): Int

    fun getSelectedPeriod(): Int
    fun setOnPeriodChanged(onChanged: (price: Int) -> Unit)

    fun setPayEnabled(isEnable: Boolean)
    fun getPayButton(): MaterialButton

    fun getEditText(): CustomEditText

    fun setPrice(price: Int)

}
