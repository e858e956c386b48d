/*
 * Keeps a presenter typed to MoneyTransferView in a lateinit field; reading it before it is
 * assigned throws UninitializedPropertyAccessException.
 */
package ir.mimelin.android.ui.vitrin.moneytransfer.view

import ir.mimelin.android.ui.base.view.BaseActivity
import moneytransfer.MoneyTransferView
import moneytransferpresenter.MoneyTransferPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class MoneyTransferActivity : BaseActivity() {
    lateinit var mPresenter: MoneyTransferPresenter<MoneyTransferView>
}
