/*
 * An activity keeping the identifier code presenter, typed to IdentifierCodeView, in a lateinit
 * field; reading it before it is assigned throws UninitializedPropertyAccessException.
 */
package ir.mimelin.android.ui.profile.tabs.others.identifier_code.view

import identifiercode.IdentifierCodeView
import identifiercodepresenter.IdentifierCodePresenter
import ir.mimelin.android.ui.base.view.BaseActivity

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class IdentifierCodeActivity : BaseActivity() {
    lateinit var mPresenter: IdentifierCodePresenter<IdentifierCodeView>
}
