/*
 * Holds the edit user info presenter, typed to EditUserInfoView, in a lateinit field that must be
 * assigned before use.
 */
package ir.mimelin.android.ui.profile.tabs.others.edituser.view

import edituser.EditUserInfoView
import edituserpresenter.EditUserInfoPresenter
import ir.mimelin.android.ui.base.view.BaseActivity

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class EditUserInfoActivity : BaseActivity() {
    lateinit var mPresenter: EditUserInfoPresenter<EditUserInfoView>
}
