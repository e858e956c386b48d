package ir.mimelin.android.ui.income.tabs.earn_income.self.view

import app.core.view.BaseFragment
import earnincome.EarnIncomeView
import earnincomepresenter.EarnIncomePresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class EarnIncomeFragment : BaseFragment() {
    /**
     * Keeps the injected presenter in a lateinit field, which throws if it is read before
     * injection.
     */
    lateinit var mPresenter: EarnIncomePresenter<EarnIncomeView>
}
