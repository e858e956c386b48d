/*
 * Keeps the add user id presenter, typed to AddUserIdView, in a lateinit field that throws if read
 * before assignment.
 */
package ir.mimelin.android.ui.profile.tabs.user_ids.add.view

import adduserid.AddUserIdView
import adduseridpresenter.AddUserIdPresenter
import ir.mimelin.android.ui.base.view.BaseActivity

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class AddUserIdActivity : BaseActivity() {
    lateinit var mPresenter: AddUserIdPresenter<AddUserIdView>
}
