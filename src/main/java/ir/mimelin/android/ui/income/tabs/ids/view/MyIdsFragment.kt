package ir.mimelin.android.ui.income.tabs.ids.view

import app.core.view.BaseFragment
import myids.MyIdsView
import myidspresenter.MyIdsPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class MyIdsFragment : BaseFragment() {
    /**
     * Keeps the injected presenter in a lateinit field, which throws if it is read before
     * injection.
     */
    lateinit var mPresenter: MyIdsPresenter<MyIdsView>
}
