/*
 * Keeps the add number presenter, typed to AddNumberView, in a lateinit field that throws if read
 * before assignment.
 */
package ir.mimelin.android.ui.profile.tabs.others.numbers.add.view

import addnumber.AddNumberView
import addnumberpresenter.AddNumberPresenter
import ir.mimelin.android.ui.base.view.BaseActivity

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class AddNumberActivity : BaseActivity() {
    lateinit var mPresenter: AddNumberPresenter<AddNumberView>
}
