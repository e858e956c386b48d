/*
 * Stores a MoneyTransferInitiatePresenter bound to MoneyTransferInitiateView in a lateinit field.
 * Until injection assigns it, any read of the property throws at runtime.
 */
package ir.mimelin.android.ui.vitrin.moneytransfer.moneyTransferInitiate.view

import app.core.view.BaseFragment
import transferinitiate.MoneyTransferInitiateView
import transferinitiatepresenter.MoneyTransferInitiatePresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class MoneyTransferInitiateFragment : BaseFragment() {
    lateinit var mPresenter: MoneyTransferInitiatePresenter<MoneyTransferInitiateView>
}
