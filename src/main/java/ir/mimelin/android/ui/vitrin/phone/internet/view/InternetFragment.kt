/*
 * Keeps an InternetView presenter in a lateinit field, which throws
 * UninitializedPropertyAccessException if read before assignment.
 */
package ir.mimelin.android.ui.vitrin.phone.internet.view

import app.core.view.BaseFragment
import internet.InternetView
import internetpresenter.InternetPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class InternetFragment : BaseFragment() {
    lateinit var mPresenter: InternetPresenter<InternetView>
}
