/*
 * An activity holding the change password presenter, typed to ChangePasswordView, in a lateinit
 * field; reading it before it is assigned throws.
 */
package ir.mimelin.android.ui.profile.tabs.others.changepass.view

import changepassword.ChangePasswordView
import changepasswordpresenter.ChangePasswordPresenter
import ir.mimelin.android.ui.base.view.BaseActivity

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ChangePasswordActivity : BaseActivity() {
    lateinit var mPresenter: ChangePasswordPresenter<ChangePasswordView>
}
