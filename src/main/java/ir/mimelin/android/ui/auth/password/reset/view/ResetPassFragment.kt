/*
 * Keeps the presenter that the component writes in. The lateinit field throws if it is read before
 * injection.
 */
package ir.mimelin.android.ui.auth.password.reset.view

import app.core.view.BaseFragment
import resetpass.ResetPassView
import resetpasspresenter.ResetPassPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ResetPassFragment : BaseFragment() {
    lateinit var mPresenter: ResetPassPresenter<ResetPassView>
}
