package ir.mimelin.android.ui.income.tabs.earn_income.userIncomeInfo

import ir.mimelin.android.ui.base.view.BaseActivity
import userincome.UserIncomePresenter
import userincome.UserIncomeView

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class UserIncomeInfoActivity : BaseActivity() {
    /**
     * Holds the presenter that the component injects. Reading mPresenter before that throws,
     * because the field is lateinit.
     */
    lateinit var mPresenter: UserIncomePresenter<UserIncomeView>
}
