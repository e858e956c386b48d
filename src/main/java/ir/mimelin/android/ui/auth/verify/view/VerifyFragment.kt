/*
 * Keeps the injected presenter in a lateinit field, which throws if it is read before injection.
 */
package ir.mimelin.android.ui.auth.verify.view

import app.core.view.BaseFragment
import verify.VerifyView
import verifypresenter.VerifyPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class VerifyFragment : BaseFragment() {
    lateinit var mPresenter: VerifyPresenter<VerifyView>
}
