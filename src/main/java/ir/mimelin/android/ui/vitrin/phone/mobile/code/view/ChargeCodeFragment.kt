/*
 * Keeps its presenter in a lateinit field; the type argument Any accepts any view type.
 */
package ir.mimelin.android.ui.vitrin.phone.mobile.code.view

import app.core.view.BaseFragment
import chargecodepresenter.ChargeCodePresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class ChargeCodeFragment : BaseFragment() {
    lateinit var mPresenter: ChargeCodePresenter<Any>
}
