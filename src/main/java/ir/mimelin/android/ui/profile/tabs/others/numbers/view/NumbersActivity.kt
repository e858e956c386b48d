/*
 * Keeps the numbers presenter, typed to NumbersView, in a lateinit field that throws if read
 * before assignment.
 */
package ir.mimelin.android.ui.profile.tabs.others.numbers.view

import ir.mimelin.android.ui.base.view.BaseActivity
import numbers.NumbersView
import numberspresenter.NumbersPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class NumbersActivity : BaseActivity() {
    lateinit var mPresenter: NumbersPresenter<NumbersView>
}
