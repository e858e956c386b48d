/*
 * Holds a presenter typed to WithdrawalView in a lateinit field; reading it before assignment
 * throws UninitializedPropertyAccessException.
 */
package ir.mimelin.android.ui.wallet.withdrawal.view

import ir.mimelin.android.ui.base.view.BaseActivity
import withdrawal.WithdrawalView
import withdrawalpresenter.WithdrawalPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class WithdrawalActivity : BaseActivity() {
    lateinit var mPresenter: WithdrawalPresenter<WithdrawalView>
}
