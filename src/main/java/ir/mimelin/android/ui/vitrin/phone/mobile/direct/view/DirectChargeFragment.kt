/*
 * Holds a presenter typed to DirectChargeView in a lateinit field; reading it before assignment
 * throws UninitializedPropertyAccessException.
 */
package ir.mimelin.android.ui.vitrin.phone.mobile.direct.view

import app.core.view.BaseFragment
import directcharge.DirectChargeView
import directchargepresenter.DirectChargePresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class DirectChargeFragment : BaseFragment() {
    lateinit var mPresenter: DirectChargePresenter<DirectChargeView>
}
