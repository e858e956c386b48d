/*
 * Holds the Crisp presenter, typed to CrispView, in a lateinit field that throws if read before
 * assignment.
 */
package ir.mimelin.android.ui.profile.tabs.others.crisp

import crisp.CrispPresenter
import crisp.CrispView
import ir.mimelin.android.ui.base.view.BaseActivity

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class CrispActivity : BaseActivity() {
    lateinit var mPresenter: CrispPresenter<CrispView>
}
