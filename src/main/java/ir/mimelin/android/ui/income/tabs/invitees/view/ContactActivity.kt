package ir.mimelin.android.ui.income.tabs.invitees.view

import invitees.ContactPresenter
import ir.mimelin.android.ui.base.view.BaseActivity

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ContactActivity : BaseActivity() {
    lateinit var mPresenter: ContactPresenter<ContactView>
}
