/*
 * Holds a PaymentPresenter in a lateinit field that stays unset until injection and is unused
 * here.
 */
package ir.mimelin.android.ui.vitrin.flight.self

import ir.mimelin.android.ui.base.view.BaseActivity
import mobilecharge.PaymentPresenter

/** A screen of which these sources hold only what ApplicationComponent injects into it. */
class PlaneTicketActivity : BaseActivity() {
    lateinit var mPresenter: PaymentPresenter
}
