/*
 * Holds the user account presenter, with Any as its view type, in a lateinit field set after
 * construction.
 */
package ir.mimelin.android.ui.profile.tabs.others.user_account.view

import ir.mimelin.android.ui.base.view.BaseActivity
import useraccountpresenter.UserAccountPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class UserAccountActivity : BaseActivity() {
    lateinit var mPresenter: UserAccountPresenter<Any>
}
