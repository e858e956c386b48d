/*
 * A BaseFragment keeping the transactions presenter, typed to TransactionsView, in a lateinit
 * field that throws if read unset.
 */
package ir.mimelin.android.ui.transactions.view

import app.core.view.BaseFragment
import transactions.TransactionsView
import transactionspresenter.TransactionsPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class TransactionsFragment : BaseFragment() {
    lateinit var mPresenter: TransactionsPresenter<TransactionsView>
}
