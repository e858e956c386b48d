/*
 * MVP view contract for a wallet screen. It shows the amount with a colour resource, the credit
 * state and the items, and reports item actions, closing and load results.
 */
package app.ui.credit

import androidx.annotation.ColorRes

import mvp.MvpView

import wallet.WalletItem

interface WalletView: MvpView {
    fun setAmount(amount: String, @ColorRes colorRes: Int)
    fun setCreditEnough(hasEnoughCredit: Boolean)
    fun setItems(list: ArrayList<WalletItem>)
    fun setOnItemAction(listener: (model: WalletItem, type: String) -> Unit)
    fun setOnClose(onClose: () -> Unit)
    fun showItems(list: ArrayList<WalletItem>, onLoaded: () -> Unit, onFailed: () -> Unit)
}
