/*
 * Keeps the presenter that the component writes in. The lateinit field throws if it is read before
 * injection.
 */
package ir.mimelin.android.ui.auth.pre_register.view

import app.core.view.BaseFragment
import preregister.PreRegisterView
import preregisterpresenter.PreRegisterPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class PreRegisterFragment : BaseFragment() {
    lateinit var mPresenter: PreRegisterPresenter<PreRegisterView>
}
