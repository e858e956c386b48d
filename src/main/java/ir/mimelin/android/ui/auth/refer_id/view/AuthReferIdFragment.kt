/*
 * Holds the presenter that the component injects. Reading mPresenter before that throws, because
 * the field is lateinit.
 */
package ir.mimelin.android.ui.auth.refer_id.view

import app.core.view.BaseFragment
import referid.AuthReferIdView
import referidpresenter.AuthReferIdPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class AuthReferIdFragment : BaseFragment() {
    lateinit var mPresenter: AuthReferIdPresenter<AuthReferIdView>
}
