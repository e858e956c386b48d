package ir.mimelin.android.ui.income.self.view

import app.core.view.BaseFragment
import incomepresenter.IncomePresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class IncomeFragment : BaseFragment() {
    lateinit var mPresenter: IncomePresenter<Any>
}
