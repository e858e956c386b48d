/*
 * Keeps the injected presenter in a lateinit field, which throws if it is read before injection.
 */
package ir.mimelin.android.ui.auth.self.view

import auth.AuthView
import authpresenter.AuthPresenter
import ir.mimelin.android.ui.base.view.BaseActivity

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class AuthActivity : BaseActivity() {
    lateinit var mPresenter: AuthPresenter<AuthView>
}
