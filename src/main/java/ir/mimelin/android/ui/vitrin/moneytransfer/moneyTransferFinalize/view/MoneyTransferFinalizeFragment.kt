/*
 * Keeps a MoneyTransferFinalizePresenter for MoneyTransferFinalizeView in a lateinit field.
 * Injection must set it first, because reading an unset lateinit property throws instead of
 * yielding null.
 */
package ir.mimelin.android.ui.vitrin.moneytransfer.moneyTransferFinalize.view

import app.core.view.BaseFragment
import transferfinalize.MoneyTransferFinalizeView
import transferfinalizepresenter.MoneyTransferFinalizePresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class MoneyTransferFinalizeFragment : BaseFragment() {
    lateinit var mPresenter: MoneyTransferFinalizePresenter<MoneyTransferFinalizeView>
}
