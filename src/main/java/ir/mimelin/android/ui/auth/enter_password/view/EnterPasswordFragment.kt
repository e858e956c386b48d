/*
 * Holds the presenter that the component sets. Reading mPresenter before that throws, because the
 * field is lateinit.
 */
package ir.mimelin.android.ui.auth.enter_password.view

import app.core.view.BaseFragment
import enterpassword.EnterPasswordView
import enterpasswordpresenter.EnterPasswordPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class EnterPasswordFragment : BaseFragment() {
    lateinit var mPresenter: EnterPasswordPresenter<EnterPasswordView>
}
